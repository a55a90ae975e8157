/*
 * Connects each view field of a DialogKeyBroad to the view with the matching id inside a bound
 * layout, and clears those fields again. ButterKnife finds this binder by the target class name
 * plus $$ViewBinder when DialogKeyBroad.onCreateView calls ButterKnife.bind(this, view), and runs
 * unbind when onDestroyView calls ButterKnife.unbind(this). bind looks up and type-checks 76 views
 * in a fixed order: 36 digit and letter keys, three action keys, the letter panel, 33
 * Chinese-label keys, then three containers. unbind sets the same 76 fields to null, and a field
 * added to DialogKeyBroad has to be added to both methods.
 */
package com.elrebex.house.dailog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * T may be DialogKeyBroad or a subclass; the fields are assigned directly on target, so they have
 * to stay non-private and in this package.
 */
public class DialogKeyBroad$$ViewBinder<T extends DialogKeyBroad> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, and finder searches that view's hierarchy
   * by id. Lookups run top to bottom, so if one required view is missing or has the wrong type,
   * the exception leaves every earlier field set and every later one still null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it only carries the found view from findRequiredView to castView.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // quoted text names the field in that error. A layout without tv_key_0 therefore fails here at
    // bind time rather than later in initButtonListener.
    view = finder.findRequiredView(source, R.id.tv_key_0, "field 'tvKey0'");
    // castView checks that the found view is a TextView before the assignment; the same id and
    // description are passed again so that a type mismatch is reported against this field.
    target.tvKey0 = finder.<TextView>castView(view, R.id.tv_key_0, "field 'tvKey0'");
    view = finder.findRequiredView(source, R.id.tv_key_1, "field 'tvKey1'");
    target.tvKey1 = finder.<TextView>castView(view, R.id.tv_key_1, "field 'tvKey1'");
    view = finder.findRequiredView(source, R.id.tv_key_2, "field 'tvKey2'");
    target.tvKey2 = finder.<TextView>castView(view, R.id.tv_key_2, "field 'tvKey2'");
    view = finder.findRequiredView(source, R.id.tv_key_3, "field 'tvKey3'");
    target.tvKey3 = finder.<TextView>castView(view, R.id.tv_key_3, "field 'tvKey3'");
    view = finder.findRequiredView(source, R.id.tv_key_4, "field 'tvKey4'");
    target.tvKey4 = finder.<TextView>castView(view, R.id.tv_key_4, "field 'tvKey4'");
    view = finder.findRequiredView(source, R.id.tv_key_5, "field 'tvKey5'");
    target.tvKey5 = finder.<TextView>castView(view, R.id.tv_key_5, "field 'tvKey5'");
    view = finder.findRequiredView(source, R.id.tv_key_6, "field 'tvKey6'");
    target.tvKey6 = finder.<TextView>castView(view, R.id.tv_key_6, "field 'tvKey6'");
    view = finder.findRequiredView(source, R.id.tv_key_7, "field 'tvKey7'");
    target.tvKey7 = finder.<TextView>castView(view, R.id.tv_key_7, "field 'tvKey7'");
    view = finder.findRequiredView(source, R.id.tv_key_8, "field 'tvKey8'");
    target.tvKey8 = finder.<TextView>castView(view, R.id.tv_key_8, "field 'tvKey8'");
    // tv_key_9 closes the digit keys. DialogKeyBroad.onClick sends the string from btnLatterList,
    // not the view's text, so changing a digit key's label in the layout does not change what is
    // entered.
    view = finder.findRequiredView(source, R.id.tv_key_9, "field 'tvKey9'");
    target.tvKey9 = finder.<TextView>castView(view, R.id.tv_key_9, "field 'tvKey9'");
    // Letter keys A through Z follow the ten digit keys, and each id letter matches its field
    // letter, which DialogKeyBroad.initData relies on when it maps each id to its letter string.
    view = finder.findRequiredView(source, R.id.tv_key_a, "field 'tvKeyA'");
    target.tvKeyA = finder.<TextView>castView(view, R.id.tv_key_a, "field 'tvKeyA'");
    view = finder.findRequiredView(source, R.id.tv_key_b, "field 'tvKeyB'");
    target.tvKeyB = finder.<TextView>castView(view, R.id.tv_key_b, "field 'tvKeyB'");
    view = finder.findRequiredView(source, R.id.tv_key_c, "field 'tvKeyC'");
    target.tvKeyC = finder.<TextView>castView(view, R.id.tv_key_c, "field 'tvKeyC'");
    view = finder.findRequiredView(source, R.id.tv_key_d, "field 'tvKeyD'");
    target.tvKeyD = finder.<TextView>castView(view, R.id.tv_key_d, "field 'tvKeyD'");
    view = finder.findRequiredView(source, R.id.tv_key_e, "field 'tvKeyE'");
    target.tvKeyE = finder.<TextView>castView(view, R.id.tv_key_e, "field 'tvKeyE'");
    view = finder.findRequiredView(source, R.id.tv_key_f, "field 'tvKeyF'");
    target.tvKeyF = finder.<TextView>castView(view, R.id.tv_key_f, "field 'tvKeyF'");
    view = finder.findRequiredView(source, R.id.tv_key_g, "field 'tvKeyG'");
    target.tvKeyG = finder.<TextView>castView(view, R.id.tv_key_g, "field 'tvKeyG'");
    view = finder.findRequiredView(source, R.id.tv_key_h, "field 'tvKeyH'");
    target.tvKeyH = finder.<TextView>castView(view, R.id.tv_key_h, "field 'tvKeyH'");
    view = finder.findRequiredView(source, R.id.tv_key_i, "field 'tvKeyI'");
    target.tvKeyI = finder.<TextView>castView(view, R.id.tv_key_i, "field 'tvKeyI'");
    view = finder.findRequiredView(source, R.id.tv_key_j, "field 'tvKeyJ'");
    target.tvKeyJ = finder.<TextView>castView(view, R.id.tv_key_j, "field 'tvKeyJ'");
    view = finder.findRequiredView(source, R.id.tv_key_k, "field 'tvKeyK'");
    target.tvKeyK = finder.<TextView>castView(view, R.id.tv_key_k, "field 'tvKeyK'");
    view = finder.findRequiredView(source, R.id.tv_key_l, "field 'tvKeyL'");
    target.tvKeyL = finder.<TextView>castView(view, R.id.tv_key_l, "field 'tvKeyL'");
    view = finder.findRequiredView(source, R.id.tv_key_m, "field 'tvKeyM'");
    target.tvKeyM = finder.<TextView>castView(view, R.id.tv_key_m, "field 'tvKeyM'");
    view = finder.findRequiredView(source, R.id.tv_key_n, "field 'tvKeyN'");
    target.tvKeyN = finder.<TextView>castView(view, R.id.tv_key_n, "field 'tvKeyN'");
    view = finder.findRequiredView(source, R.id.tv_key_o, "field 'tvKeyO'");
    target.tvKeyO = finder.<TextView>castView(view, R.id.tv_key_o, "field 'tvKeyO'");
    view = finder.findRequiredView(source, R.id.tv_key_p, "field 'tvKeyP'");
    target.tvKeyP = finder.<TextView>castView(view, R.id.tv_key_p, "field 'tvKeyP'");
    view = finder.findRequiredView(source, R.id.tv_key_q, "field 'tvKeyQ'");
    target.tvKeyQ = finder.<TextView>castView(view, R.id.tv_key_q, "field 'tvKeyQ'");
    view = finder.findRequiredView(source, R.id.tv_key_r, "field 'tvKeyR'");
    target.tvKeyR = finder.<TextView>castView(view, R.id.tv_key_r, "field 'tvKeyR'");
    view = finder.findRequiredView(source, R.id.tv_key_s, "field 'tvKeyS'");
    target.tvKeyS = finder.<TextView>castView(view, R.id.tv_key_s, "field 'tvKeyS'");
    view = finder.findRequiredView(source, R.id.tv_key_t, "field 'tvKeyT'");
    target.tvKeyT = finder.<TextView>castView(view, R.id.tv_key_t, "field 'tvKeyT'");
    view = finder.findRequiredView(source, R.id.tv_key_u, "field 'tvKeyU'");
    target.tvKeyU = finder.<TextView>castView(view, R.id.tv_key_u, "field 'tvKeyU'");
    view = finder.findRequiredView(source, R.id.tv_key_v, "field 'tvKeyV'");
    target.tvKeyV = finder.<TextView>castView(view, R.id.tv_key_v, "field 'tvKeyV'");
    view = finder.findRequiredView(source, R.id.tv_key_w, "field 'tvKeyW'");
    target.tvKeyW = finder.<TextView>castView(view, R.id.tv_key_w, "field 'tvKeyW'");
    view = finder.findRequiredView(source, R.id.tv_key_x, "field 'tvKeyX'");
    target.tvKeyX = finder.<TextView>castView(view, R.id.tv_key_x, "field 'tvKeyX'");
    view = finder.findRequiredView(source, R.id.tv_key_y, "field 'tvKeyY'");
    target.tvKeyY = finder.<TextView>castView(view, R.id.tv_key_y, "field 'tvKeyY'");
    view = finder.findRequiredView(source, R.id.tv_key_z, "field 'tvKeyZ'");
    target.tvKeyZ = finder.<TextView>castView(view, R.id.tv_key_z, "field 'tvKeyZ'");
    // The three action keys come next; DialogKeyBroad.onClick sends each of them by id to its own
    // callback instead of treating it as a character key.
    view = finder.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll'");
    target.tvClearAll = finder.<TextView>castView(view, R.id.tv_clear_all, "field 'tvClearAll'");
    // tvSubmit is also restyled by inputFinish and inputunFinish, so it has to be bound before
    // either of them is called.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.<TextView>castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear'");
    target.tvClear = finder.<TextView>castView(view, R.id.tv_clear, "field 'tvClear'");
    // The letter panel is cast as a LinearLayout because setInputMode toggles its visibility; a
    // layout that declares ll_latter as another view type fails the cast here.
    view = finder.findRequiredView(source, R.id.ll_latter, "field 'llLatter'");
    target.llLatter = finder.<LinearLayout>castView(view, R.id.ll_latter, "field 'llLatter'");
    // 33 Chinese-label keys numbered 0 to 32 follow. DialogKeyBroad.initData puts them into
    // buttonNameList in this index order and labels key i with entry i of ProviceList, so this
    // numbering has to match that list.
    view = finder.findRequiredView(source, R.id.tv_chinese_0, "field 'tvChinese0'");
    target.tvChinese0 = finder.<TextView>castView(view, R.id.tv_chinese_0, "field 'tvChinese0'");
    view = finder.findRequiredView(source, R.id.tv_chinese_1, "field 'tvChinese1'");
    target.tvChinese1 = finder.<TextView>castView(view, R.id.tv_chinese_1, "field 'tvChinese1'");
    view = finder.findRequiredView(source, R.id.tv_chinese_2, "field 'tvChinese2'");
    target.tvChinese2 = finder.<TextView>castView(view, R.id.tv_chinese_2, "field 'tvChinese2'");
    view = finder.findRequiredView(source, R.id.tv_chinese_3, "field 'tvChinese3'");
    target.tvChinese3 = finder.<TextView>castView(view, R.id.tv_chinese_3, "field 'tvChinese3'");
    view = finder.findRequiredView(source, R.id.tv_chinese_4, "field 'tvChinese4'");
    target.tvChinese4 = finder.<TextView>castView(view, R.id.tv_chinese_4, "field 'tvChinese4'");
    view = finder.findRequiredView(source, R.id.tv_chinese_5, "field 'tvChinese5'");
    target.tvChinese5 = finder.<TextView>castView(view, R.id.tv_chinese_5, "field 'tvChinese5'");
    view = finder.findRequiredView(source, R.id.tv_chinese_6, "field 'tvChinese6'");
    target.tvChinese6 = finder.<TextView>castView(view, R.id.tv_chinese_6, "field 'tvChinese6'");
    view = finder.findRequiredView(source, R.id.tv_chinese_7, "field 'tvChinese7'");
    target.tvChinese7 = finder.<TextView>castView(view, R.id.tv_chinese_7, "field 'tvChinese7'");
    view = finder.findRequiredView(source, R.id.tv_chinese_8, "field 'tvChinese8'");
    target.tvChinese8 = finder.<TextView>castView(view, R.id.tv_chinese_8, "field 'tvChinese8'");
    view = finder.findRequiredView(source, R.id.tv_chinese_9, "field 'tvChinese9'");
    target.tvChinese9 = finder.<TextView>castView(view, R.id.tv_chinese_9, "field 'tvChinese9'");
    view = finder.findRequiredView(source, R.id.tv_chinese_10, "field 'tvChinese10'");
    target.tvChinese10 = finder.<TextView>castView(view, R.id.tv_chinese_10, "field 'tvChinese10'");
    view = finder.findRequiredView(source, R.id.tv_chinese_11, "field 'tvChinese11'");
    target.tvChinese11 = finder.<TextView>castView(view, R.id.tv_chinese_11, "field 'tvChinese11'");
    view = finder.findRequiredView(source, R.id.tv_chinese_12, "field 'tvChinese12'");
    target.tvChinese12 = finder.<TextView>castView(view, R.id.tv_chinese_12, "field 'tvChinese12'");
    view = finder.findRequiredView(source, R.id.tv_chinese_13, "field 'tvChinese13'");
    target.tvChinese13 = finder.<TextView>castView(view, R.id.tv_chinese_13, "field 'tvChinese13'");
    view = finder.findRequiredView(source, R.id.tv_chinese_14, "field 'tvChinese14'");
    target.tvChinese14 = finder.<TextView>castView(view, R.id.tv_chinese_14, "field 'tvChinese14'");
    view = finder.findRequiredView(source, R.id.tv_chinese_15, "field 'tvChinese15'");
    target.tvChinese15 = finder.<TextView>castView(view, R.id.tv_chinese_15, "field 'tvChinese15'");
    view = finder.findRequiredView(source, R.id.tv_chinese_16, "field 'tvChinese16'");
    target.tvChinese16 = finder.<TextView>castView(view, R.id.tv_chinese_16, "field 'tvChinese16'");
    view = finder.findRequiredView(source, R.id.tv_chinese_17, "field 'tvChinese17'");
    target.tvChinese17 = finder.<TextView>castView(view, R.id.tv_chinese_17, "field 'tvChinese17'");
    view = finder.findRequiredView(source, R.id.tv_chinese_18, "field 'tvChinese18'");
    target.tvChinese18 = finder.<TextView>castView(view, R.id.tv_chinese_18, "field 'tvChinese18'");
    view = finder.findRequiredView(source, R.id.tv_chinese_19, "field 'tvChinese19'");
    target.tvChinese19 = finder.<TextView>castView(view, R.id.tv_chinese_19, "field 'tvChinese19'");
    view = finder.findRequiredView(source, R.id.tv_chinese_20, "field 'tvChinese20'");
    target.tvChinese20 = finder.<TextView>castView(view, R.id.tv_chinese_20, "field 'tvChinese20'");
    view = finder.findRequiredView(source, R.id.tv_chinese_21, "field 'tvChinese21'");
    target.tvChinese21 = finder.<TextView>castView(view, R.id.tv_chinese_21, "field 'tvChinese21'");
    view = finder.findRequiredView(source, R.id.tv_chinese_22, "field 'tvChinese22'");
    target.tvChinese22 = finder.<TextView>castView(view, R.id.tv_chinese_22, "field 'tvChinese22'");
    view = finder.findRequiredView(source, R.id.tv_chinese_23, "field 'tvChinese23'");
    target.tvChinese23 = finder.<TextView>castView(view, R.id.tv_chinese_23, "field 'tvChinese23'");
    view = finder.findRequiredView(source, R.id.tv_chinese_24, "field 'tvChinese24'");
    target.tvChinese24 = finder.<TextView>castView(view, R.id.tv_chinese_24, "field 'tvChinese24'");
    view = finder.findRequiredView(source, R.id.tv_chinese_25, "field 'tvChinese25'");
    target.tvChinese25 = finder.<TextView>castView(view, R.id.tv_chinese_25, "field 'tvChinese25'");
    view = finder.findRequiredView(source, R.id.tv_chinese_26, "field 'tvChinese26'");
    target.tvChinese26 = finder.<TextView>castView(view, R.id.tv_chinese_26, "field 'tvChinese26'");
    view = finder.findRequiredView(source, R.id.tv_chinese_27, "field 'tvChinese27'");
    target.tvChinese27 = finder.<TextView>castView(view, R.id.tv_chinese_27, "field 'tvChinese27'");
    view = finder.findRequiredView(source, R.id.tv_chinese_28, "field 'tvChinese28'");
    target.tvChinese28 = finder.<TextView>castView(view, R.id.tv_chinese_28, "field 'tvChinese28'");
    view = finder.findRequiredView(source, R.id.tv_chinese_29, "field 'tvChinese29'");
    target.tvChinese29 = finder.<TextView>castView(view, R.id.tv_chinese_29, "field 'tvChinese29'");
    view = finder.findRequiredView(source, R.id.tv_chinese_30, "field 'tvChinese30'");
    target.tvChinese30 = finder.<TextView>castView(view, R.id.tv_chinese_30, "field 'tvChinese30'");
    view = finder.findRequiredView(source, R.id.tv_chinese_31, "field 'tvChinese31'");
    target.tvChinese31 = finder.<TextView>castView(view, R.id.tv_chinese_31, "field 'tvChinese31'");
    // tv_chinese_32 is the last of these keys; the loop in initButtonListener reads ProviceList by
    // the same index, so the 33 keys need 33 list entries.
    view = finder.findRequiredView(source, R.id.tv_chinese_32, "field 'tvChinese32'");
    target.tvChinese32 = finder.<TextView>castView(view, R.id.tv_chinese_32, "field 'tvChinese32'");
    // Container of the Chinese-label keys; it is shown when setInputMode selects MODE_CHINESE.
    view = finder.findRequiredView(source, R.id.ll_chinese, "field 'llChinese'");
    target.llChinese = finder.<LinearLayout>castView(view, R.id.ll_chinese, "field 'llChinese'");
    // The id is simply ll. DialogKeyBroad registers a click listener on it, and its onClick case
    // does nothing.
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.<LinearLayout>castView(view, R.id.ll, "field 'll'");
    // Cast as a RelativeLayout; a click on it is forwarded to the callback as onDissmissKeyBord.
    view = finder.findRequiredView(source, R.id.rl_keybord_back, "field 'rlKeybordBack'");
    // rlKeybordBack is the last field bound; once this line completes, every one of the 76 fields
    // holds a view.
    target.rlKeybordBack = finder.<RelativeLayout>castView(view, R.id.rl_keybord_back, "field 'rlKeybordBack'");
  }

  /**
   * Called through ButterKnife.unbind from DialogKeyBroad.onDestroyView. After it, any
   * DialogKeyBroad method that touches these fields, such as setInputMode or inputFinish, throws
   * NullPointerException until bind runs again for a new view.
   */
  @Override public void unbind(T target) {
    // Nulling the references lets the destroyed view tree be collected while the fragment instance
    // itself can still be kept, for example on the back stack.
    target.tvKey0 = null;
    target.tvKey1 = null;
    target.tvKey2 = null;
    target.tvKey3 = null;
    target.tvKey4 = null;
    target.tvKey5 = null;
    target.tvKey6 = null;
    target.tvKey7 = null;
    target.tvKey8 = null;
    target.tvKey9 = null;
    target.tvKeyA = null;
    target.tvKeyB = null;
    target.tvKeyC = null;
    target.tvKeyD = null;
    target.tvKeyE = null;
    target.tvKeyF = null;
    target.tvKeyG = null;
    target.tvKeyH = null;
    target.tvKeyI = null;
    target.tvKeyJ = null;
    target.tvKeyK = null;
    target.tvKeyL = null;
    target.tvKeyM = null;
    target.tvKeyN = null;
    target.tvKeyO = null;
    target.tvKeyP = null;
    target.tvKeyQ = null;
    target.tvKeyR = null;
    target.tvKeyS = null;
    target.tvKeyT = null;
    target.tvKeyU = null;
    target.tvKeyV = null;
    target.tvKeyW = null;
    target.tvKeyX = null;
    target.tvKeyY = null;
    target.tvKeyZ = null;
    // Fields are cleared in the same order in which bind assigned them. The order has no effect
    // here, but keeping the two lists parallel makes an omitted field easy to spot.
    target.tvClearAll = null;
    target.tvSubmit = null;
    target.tvClear = null;
    target.llLatter = null;
    // The 33 Chinese-label key fields, 0 through 32, cleared in the same order bind used.
    target.tvChinese0 = null;
    target.tvChinese1 = null;
    target.tvChinese2 = null;
    target.tvChinese3 = null;
    target.tvChinese4 = null;
    target.tvChinese5 = null;
    target.tvChinese6 = null;
    target.tvChinese7 = null;
    target.tvChinese8 = null;
    target.tvChinese9 = null;
    target.tvChinese10 = null;
    target.tvChinese11 = null;
    target.tvChinese12 = null;
    target.tvChinese13 = null;
    target.tvChinese14 = null;
    target.tvChinese15 = null;
    target.tvChinese16 = null;
    target.tvChinese17 = null;
    target.tvChinese18 = null;
    target.tvChinese19 = null;
    target.tvChinese20 = null;
    target.tvChinese21 = null;
    target.tvChinese22 = null;
    target.tvChinese23 = null;
    target.tvChinese24 = null;
    target.tvChinese25 = null;
    target.tvChinese26 = null;
    target.tvChinese27 = null;
    target.tvChinese28 = null;
    target.tvChinese29 = null;
    target.tvChinese30 = null;
    target.tvChinese31 = null;
    target.tvChinese32 = null;
    // The three containers come last, matching the end of bind.
    target.llChinese = null;
    target.ll = null;
    // rlKeybordBack is the final field of the 76 that bind assigns; nothing else on target is
    // touched.
    target.rlKeybordBack = null;
  }
}
