package com.bravivan.express.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bravivan.express.common.utils.PreferenceUtils2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Full-screen guide overlay. Each guide key is shown only once: it is marked in the preferences
 * when its image appears. A tap shows the next waiting guide or hides the overlay.
 */
public class ShowOnceNavigateView extends ImageView {

    /** Waiting guides, key to image, in the order asked for. */
    private final Map<String, Integer> pending = new LinkedHashMap<>();

    public ShowOnceNavigateView(Context context) {
        this(context, null);
    }

    public ShowOnceNavigateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        setVisibility(View.GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showNext();
            }
        });
    }

    public void showGuides(String[] keys, int[] drawables) {
        for (int i = 0; i < keys.length; i++) {
            if (!(Boolean) PreferenceUtils2.getValue(getContext(), keys[i], false)) {
                pending.put(keys[i], drawables[i]);
            }
        }
        if (getVisibility() != View.VISIBLE) {
            showNext();
        }
    }

    public void showGuide(String key, int drawable) {
        showGuides(new String[]{key}, new int[]{drawable});
    }

    public void showOnce(String key, int drawable) {
        showGuide(key, drawable);
    }

    private void showNext() {
        Iterator<Map.Entry<String, Integer>> it = pending.entrySet().iterator();
        if (!it.hasNext()) {
            setVisibility(View.GONE);
            setImageDrawable(null);
            return;
        }
        Map.Entry<String, Integer> guide = it.next();
        it.remove();
        PreferenceUtils2.putValue(getContext(), guide.getKey(), true);
        setImageResource(guide.getValue());
        setVisibility(View.VISIBLE);
    }
}
