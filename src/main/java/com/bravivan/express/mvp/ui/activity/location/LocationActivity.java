/*
 * Lets the user pick an address on a map. LocationMapController drives the map, the device
 * location and the suggestion search. Typing restarts a one-second timer that then asks for
 * suggestions, while the keyboard's search action asks at once. Results refill the shared
 * suggestions list shown by SearchAddressAdapter, and choosing one closes the search and moves the
 * map there. Confirming posts either the controller's lastResult or a PointEvent for the current
 * location on the bus, then finishes.
 */
package com.bravivan.express.mvp.ui.activity.location;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.squareup.otto.Bus;
import com.bravivan.express.R;
import com.bravivan.express.common.utils.KeyboardUtils;
import com.bravivan.express.common.view.ClearEditText;
import com.bravivan.express.mvp.model.bean.PointEvent;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LocationActivity extends BaseActivity {
  @BindView(R.id.mapView)
  MapView mapView;
  @BindView(R.id.tvSearchCancel)
  TextView tvSearchCancel;
  @BindView(R.id.etSearch)
  ClearEditText etSearch;
  @BindView(R.id.recyclerAddress)
  RecyclerView recyclerAddress;
  @BindView(R.id.rlMap)
  RelativeLayout rlMap;
  @BindView(R.id.tvReload)
  TextView tvReload;
  @Inject
  Bus bus;

  /**
   * setupSearch replaces this controller each time it runs. onResume, onPause and onDestroy use it
   * without a null check.
   */
  private LocationMapController mapHelper;
  private SearchAddressAdapter adapter;
  /**
   * The adapter holds this same list object, so it is cleared and refilled in place rather than
   * reassigned, and notifyDataSetChanged then shows the new contents.
   */
  private List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();

  // Delays the suggestion search until typing has paused for a second
  private CountDownTimer searchTimer = new CountDownTimer(1000, 1000) {
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
      // Reads the text when the timer finishes, so only the latest text is searched. For example,
      // three keystrokes 300 ms apart send one request, 1000 ms after the third.
      mapHelper.requestSuggestions(etSearch.getText().toString());
    }
  };
  private LatLng selectedLatLng;

  @Override
  public int getLayoutId() {
    return R.layout.activity_location;
  }

  @Override
  public void handleIntent(Intent intent) {
    // Injection has to come first: bus stays null until it is injected, and register would fail.
    component.injectLocationActivity(this);
    bus.register(this);

    setTitleText("选择详细地址");
    showBackButton();
    showRightAction("确认", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        confirmSelection();

      }
    });
    tvReload.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mapHelper.locateMe();
      }
    });

    setupSearch();

    // Without the location permission, hasPermission runs setupSearch a second time, which stops the
    // first controller's searches and replaces mapHelper and the listeners. noPermission does nothing.
    if (!com.hjq.permissions.XXPermissions.isHasPermission(this, com.hjq.permissions.Permission.Group.LOCATION)) {
      com.hjq.permissions.XXPermissions.with(this).permission(com.hjq.permissions.Permission.Group.LOCATION).request(new com.hjq.permissions.OnPermission() {
        @Override
        public void hasPermission(List<String> permissions, boolean all) {
          setupSearch();
        }

        @Override
        public void noPermission(List<String> permissions, boolean never) {

        }
      });
    }
  }

  private List<SuggestionResult.SuggestionInfo> filterSuggestions(List<SuggestionResult.SuggestionInfo> allSuggestions) {
    // Precondition: the list is non-empty, which hasSuggestions checks at both call sites. Every
    // entry without a point is dropped, because onChoose dereferences info.pt. The
    // list is changed in place.
    for (int i = allSuggestions.size() - 1; i >= 0; i--) {
      if (allSuggestions.get(i).pt == null) {
        allSuggestions.remove(i);
      }
    }
    return allSuggestions;
  }

  private boolean hasSuggestions(SuggestionResult result) {
    // False for a null result, a null list or an empty list.
    return !(result == null || result.getAllSuggestions() == null
        || result.getAllSuggestions().size() == 0);
  }

  private void setupSearch() {
    if (mapHelper != null) {
      mapHelper.stopSearch();
    }
    mapHelper = new LocationMapController(this, mapView);
    selectedLatLng = getIntent().getParcelableExtra("extra_latLng");
    // A zero latitude or longitude counts as no starting point, so the map is moved only when both
    // are non-zero.
    if (selectedLatLng != null && selectedLatLng.longitude != 0 && selectedLatLng.latitude != 0) {
      mapHelper.moveTo(selectedLatLng.latitude, selectedLatLng.longitude);
    }
    mapHelper.setOnSearchResultListener(new LocationMapController.SearchResultListener() {
      @Override
      public void onResult(SuggestionResult result) {
        // The first result creates the adapter and attaches it to the RecyclerView; later results
        // only refill the list and notify.
        if (adapter == null) {
          if (hasSuggestions(result)) {
            suggestions.addAll(filterSuggestions(result.getAllSuggestions()));
          }
          adapter = new SearchAddressAdapter(LocationActivity.this, suggestions);
          adapter.setOnChooseListener(new SearchAddressAdapter.OnChooseListener() {
            @Override
            public void onChoose(SuggestionResult.SuggestionInfo info) {
              // Running the cancel handler first hides the list, clears the text and shows the map
              // again before it is moved to the chosen point.
              tvSearchCancel.callOnClick();
              mapHelper.moveTo(info.pt.latitude, info.pt.longitude);
            }
          });
          recyclerAddress.setLayoutManager(new LinearLayoutManager(LocationActivity.this));
          recyclerAddress.setAdapter(adapter);
        } else {
          suggestions.clear();
          if (hasSuggestions(result)) {
            suggestions.addAll(filterSuggestions(result.getAllSuggestions()));
          }
          adapter.notifyDataSetChanged();
        }
      }
    });
    //搜索框取消
    tvSearchCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        tvSearchCancel.setVisibility(View.GONE);
        etSearch.setText(null);
        etSearch.clearFocus();
        KeyboardUtils.hideKeyboard(LocationActivity.this, etSearch);

        recyclerAddress.setVisibility(View.GONE);
        rlMap.setVisibility(View.VISIBLE);
      }
    });
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // Cancels any pending timed search, so the same query is not sent again a second later.
          searchTimer.cancel();
          mapHelper.requestSuggestions(etSearch.getText().toString());
          //隐藏软键盘
          InputMethodManager imm = (InputMethodManager) getSystemService(Context
              .INPUT_METHOD_SERVICE);
          if (imm.isActive()) {
            imm.hideSoftInputFromWindow(
                getCurrentFocus().getWindowToken(), 0
            );
          }
          handled = true;
        }
        // Actions other than search return false and are left to the default handling.
        return handled;
      }
    });

    etSearch.setOnTextChangeListener(new ClearEditText.TextChangeListener() {
      @Override
      public void onFocusChange2(boolean focused) {
        // Every focus change, gained or lost, empties the old suggestions.
        if (adapter != null) {
          suggestions.clear();
          adapter.notifyDataSetChanged();
        }
        if (focused) {
          tvSearchCancel.setVisibility(View.VISIBLE);
          recyclerAddress.setVisibility(View.VISIBLE);
          rlMap.setVisibility(View.GONE);
        } else {
          KeyboardUtils.hideKeyboard(LocationActivity.this, etSearch);
          tvSearchCancel.setVisibility(View.GONE);
          recyclerAddress.setVisibility(View.GONE);
          rlMap.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onTextChange(CharSequence s, int start, int before, int count) {
        // Empty text neither cancels nor restarts the timer.
        if (s.length() <= 0) {
          return;
        }
        searchTimer.cancel();
        searchTimer.start();
      }
    });
  }

  private void confirmSelection() {
    // Needs a picked result or a known current location; when both exist, lastResult takes
    // precedence.
    if (mapHelper.lastResult == null && mapHelper.currentLocation == null) {
      showToast("请选择详细地址");
      return;
    }
    // Subscribers get either lastResult as it is or a new PointEvent built from the current
    // location's latitude and longitude.
    bus.post(mapHelper.lastResult != null ?
        mapHelper.lastResult :
        new PointEvent(mapHelper.currentLocation.getLatitude(), mapHelper.currentLocation.getLongitude()));
    finish();
  }

  @Override
  protected void onResume() {
    // The map is resumed before the base onResume and paused before the base onPause.
    mapHelper.resume();
    super.onResume();
  }

  @Override
  protected void onPause() {
    mapHelper.pause();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    // The map controller is released and the bus unregistered before the base onDestroy, which
    // pairs with the register call in handleIntent.
    mapHelper.release();
    bus.unregister(this);
    super.onDestroy();
  }
}
