package com.bravivan.express.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.ImageView;

import com.bravivan.express.common.imageloader.ImageLoader2;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.common.utils.DateUtils;
import com.bravivan.express.data.ApiResult;
import com.bravivan.express.tip.ModifyPhoneDialog;

import java.util.List;
import java.util.Locale;

public class CommonUtils {

    /** Lets only Chinese characters (CJK U+4E00..U+9FA5) through; others are dropped. */
    public static final InputFilter chineseOnlyFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c >= '\u4e00' && c <= '\u9fa5') {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept;
        }
    };

    public static void loadImage(ImageView imageView, String url) {
        ImageLoader2.load(imageView, url);
    }

    /** "yyyyMMddHHmmss" */
    public static String formatTimestampCompact(long millis) {
        return DateUtils.formatDate(millis, "yyyyMMddHHmmss");
    }

    /** "MM-dd HH:mm" */
    public static String formatMonthDayTime(long millis) {
        return DateUtils.formatDate(millis, "MM-dd HH:mm");
    }

    /** Parses "yyyy-MM-dd HH:mm:ss"; 0 when the text does not parse. */
    public static long parseDateTimeToMillis(String dateTime) {
        return DateUtils.parseDate(dateTime, "yyyy-MM-dd HH:mm:ss");
    }

    /** Two decimals, e.g. 12.50. */
    public static String formatMoney(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** Rounded to a whole number, e.g. 13. */
    public static String formatNoDecimals(double amount) {
        return String.format(Locale.US, "%.0f", amount);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Order number from its parts, each preceded by the prefix ("ls" + userId + "ls" + "1" + ...),
     * the same form WeixinPay.buildOutTradeNo gives without the time.
     */
    public static String buildSignString(String prefix, List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(prefix).append(part);
        }
        return sb.toString();
    }

    /**
     * Asks for the new receiver phone of an express; the answer is posted on the bus as an ApiResult
     * (code = express id, message = new phone, total = row position). The context must be an Activity.
     */
    public static void showModifyPhoneDialog(Context context, int expressId, final int position) {
        ModifyPhoneDialog dialog = new ModifyPhoneDialog((Activity) context, expressId);
        dialog.setOnDialogListener(new ModifyPhoneDialog.PhoneInputListener() {
            @Override
            public void onPhoneInput(int type, String phone) {
                ApiResult result = new ApiResult();
                result.setCode(type);
                result.setMessage(phone);
                result.setTotal(position);
                BusProvider.getBus().post(result);
            }
        });
        dialog.show();
    }
}
