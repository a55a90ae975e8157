// Stand-in for CityPickerView (com.lljjcoder): a bottom dialog with province, city and district wheels over the
// administrative divisions in assets/china_area_data.json (parent code -> {code: name}, the country is "86").
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CityPickerView {
    private static final String COUNTRY = "86";
    private static JSONObject areas;

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    private static synchronized JSONObject areas(Context context) {
        if (areas == null) {
            try (InputStream in = context.getAssets().open("china_area_data.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                areas = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("city data not readable", e);
            }
        }
        return areas;
    }

    /** The divisions under a code, each as {code, name}, in the data's order; empty where there are none. */
    private List<String[]> children(String code) {
        List<String[]> list = new ArrayList<>();
        JSONObject map = code == null ? null : areas(context).optJSONObject(code);
        if (map != null) {
            for (Iterator<String> it = map.keys(); it.hasNext(); ) {
                String key = it.next();
                list.add(new String[]{key, map.optString(key)});
            }
        }
        return list;
    }

    private static int indexOf(List<String[]> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)[1].equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private static void fill(NumberPicker wheel, List<String[]> items, int selected, boolean cyclic) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, items.size() - 1));
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i)[1];
        }
        if (names.length > 0) {
            wheel.setDisplayedValues(names);
        }
        wheel.setValue(selected);
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Opens the picker on the configured province, city and district (the first of a level where the name is not found). */
    public void showCityPicker() {
        final List<String[]> provinces = children(COUNTRY);
        final List<List<String[]>> level = new ArrayList<>();
        final NumberPicker[] wheels = new NumberPicker[3];
        // This stub shows the wheels as a Dialog at the bottom of the window, using platform
        // NumberPickers, while the library shows its own wheel views in a PopupWindow.
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context), title = new TextView(context), confirm = new TextView(context);
        cancel.setText("取消");
        title.setText(config.title);
        title.setGravity(Gravity.CENTER);
        confirm.setText("确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);

        level.add(provinces);
        level.add(children(null));
        level.add(children(null));
        int p = indexOf(provinces, config.defaultProvinceName);
        fill(wheels[0], provinces, p, config.provinceCyclic);
        level.set(1, children(provinces.get(p)[0]));
        int c = indexOf(level.get(1), config.defaultCityName);
        fill(wheels[1], level.get(1), c, config.cityCyclic);
        level.set(2, children(level.get(1).isEmpty() ? null : level.get(1).get(c)[0]));
        fill(wheels[2], level.get(2), indexOf(level.get(2), config.defaultDistrict), config.districtCyclic);

        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> {
            level.set(1, children(provinces.get(newVal)[0]));
            fill(wheels[1], level.get(1), 0, config.cityCyclic);
            level.set(2, children(level.get(1).isEmpty() ? null : level.get(1).get(0)[0]));
            fill(wheels[2], level.get(2), 0, config.districtCyclic);
        });
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> {
            level.set(2, children(level.get(1).get(newVal)[0]));
            fill(wheels[2], level.get(2), 0, config.districtCyclic);
        });
        cancel.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            String[] pr = provinces.get(wheels[0].getValue());
            String[] ci = level.get(1).isEmpty() ? null : level.get(1).get(wheels[1].getValue());
            String[] di = level.get(2).isEmpty() ? null : level.get(2).get(wheels[2].getValue());
            dialog.dismiss();
            if (listener != null) {
                listener.onSelected(new ProvinceBean(pr[0], pr[1], COUNTRY),
                        ci == null ? null : new CityBean(ci[0], ci[1], pr[0]),
                        di == null ? null : new DistrictBean(di[0], di[1], ci[0]));
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
