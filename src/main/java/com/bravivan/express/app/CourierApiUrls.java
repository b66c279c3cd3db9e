/*
 * Holds the courier client's server endpoints as compile-time string constants. Most of them are
 * formed by appending an /app/courier path or a help page path to one scheme, host and port. The
 * constants fall into groups: token check, help pages, shake, store authorisation, registration,
 * login, password, tasks, express search, profile, recharge, push messages, app info and
 * verification code toggles.
 */
package com.bravivan.express.app;

/**
 * 快递员端接口地址
 */
public class CourierApiUrls {

    /**
     * The constants from here through UPDATE_AUTHORIZED_STORE_URL spell out the full host and port
     * themselves instead of using BASE_URL, so changing BASE_URL leaves these eleven values
     * unchanged; any change of server has to be made in both places.
     */
    public static final String CHECK_TOKEN_URL = "https://api.courier.example:8443/app/courier/checkToken.htm";
    /**
     * The two help constants point to static HTML pages under /html/help instead of the
     * /app/courier endpoint paths.
     */
    public static final String TCODE_HELP_URL = "https://api.courier.example:8443/html/help/tcode.html";
    public static final String SHAKE_HELP_URL = "https://api.courier.example:8443/html/help/shake.html";
    public static final String SHAKE_TIMES_URL = "https://api.courier.example:8443/app/courier/getShakeTimes.htm";
    public static final String SHAKE_URL = "https://api.courier.example:8443/app/courier/shake.htm";
    public static final String SHAKE_RECORD_URL = "https://api.courier.example:8443/app/courier/getShakeRecord.htm";
    public static final String RECHARGE_EXCLUSIVE_SCHEMES_URL = "https://api.courier.example:8443/app/courier/rechargeExclusiveSchemes.htm";
    public static final String STORE_QUERY_URL = "https://api.courier.example:8443/app/courier/storeQuery.htm";
    public static final String ADD_AUTHORIZED_STORE_URL = "https://api.courier.example:8443/app/courier/addAuthorizedStore.htm";
    public static final String GET_AUTHORIZED_STORE_URL = "https://api.courier.example:8443/app/courier/getAuthorizedStore.htm";
    public static final String UPDATE_AUTHORIZED_STORE_URL = "https://api.courier.example:8443/app/courier/updateAuthorizedStore.htm";


    /**
     * Has no trailing slash, so every path joined to it below starts with a slash; for example
     * BASE_URL plus "/app/courier/logout.htm" gives the complete logout address.
     */
    public static final String BASE_URL = "https://api.courier.example:8443";

    /**
     * The registration constants below, and the login and password groups after them, each include
     * an endpoint that sends a verification code.
     */
    public static final String SEND_REGISTER_VER_CODE_URL = BASE_URL + "/app/courier/sendRegsiterVerCode.htm";
    public static final String CHECK_REGISTER_VER_CODE_URL = BASE_URL + "/app/courier/checkRegisterVerCode.htm";
    public static final String GET_CITIES_URL = BASE_URL + "/app/courier/getCitysForApp.htm";
    public static final String GET_PARTNERS_URL = BASE_URL + "/app/courier/getPartnersForApp.htm";
    public static final String GET_POINTERS_URL = BASE_URL + "/app/courier/getPointersForApp.htm";
    public static final String REGISTER_URL = BASE_URL + "/app/courier/registerForApp.htm";

    public static final String SEND_LOGIN_VER_CODE_URL = BASE_URL + "/app/courier/sendLoginVerCode.htm";
    public static final String LOGIN_BY_VER_CODE_URL = BASE_URL + "/app/courier/loginByVerCode.htm";
    public static final String LOGIN_BY_PWD_URL = BASE_URL + "/app/courier/loginByPwd.htm";

    public static final String SEND_SET_PWD_VER_CODE_URL = BASE_URL + "/app/courier/sendSetPwdVerCode.htm";
    public static final String SET_PWD_URL = BASE_URL + "/app/courier/setPwd.htm";

    /**
     * The list and detail task constants share the same prefix and differ only in the final path
     * segment.
     */
    public static final String GET_TASK_LIST_URL = BASE_URL + "/app/courier/getTaskList.htm";
    public static final String GET_TASK_DETAIL_URL = BASE_URL + "/app/courier/getTaskDetail.htm";

    public static final String SEARCH_EXPRESS_URL = BASE_URL + "/app/courier/searchExpress.htm";

    public static final String GET_PERSON_MSG_URL = BASE_URL + "/app/courier/getPersonMsg.htm";

    public static final String LOGOUT_URL = BASE_URL + "/app/courier/logout.htm";
    public static final String UPDATE_PASSWORD_URL = BASE_URL + "/app/courier/updatePassword.htm";

    public static final String GET_SCHEMES_URL = BASE_URL + "/app/courier/getSchemesFromCourier.htm";

    public static final String GET_RECHARGE_RECORD_URL = BASE_URL + "/app/courier/getRechargeRec.htm";
    public static final String GET_NEAR_LANDIAN_URL = BASE_URL + "/app/courier/getNearLandian.htm";

    public static final String GET_PUSH_MSG_URL = BASE_URL + "/app/courier/getPushMsg.htm";

    public static final String GET_APP_INFO_URL = BASE_URL + "/app/courier/getCourierAppInfo.htm";

    public static final String GET_LOGIN_ICON_URL = BASE_URL + "/app/courier/getCourierLoginIcon.htm";

    /**
     * The last two constants concern verification codes, one generating a code and one switching a
     * validation setting on or off.
     */
    public static final String GENERATE_VER_CODE_URL = BASE_URL + "/app/courier/geneVerCode.htm";
    public static final String OPEN_OR_CLOSE_VALID_URL = BASE_URL + "/app/courier/openOrCloseVaild.htm";

}
