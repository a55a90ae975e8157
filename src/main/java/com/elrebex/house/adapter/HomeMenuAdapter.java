/*
 * Binds home-menu module entries into list rows, each showing an icon and the module's name. For
 * every row, convert asks getMenuIcon for a drawable that matches the entry's funcUuid. Whenever
 * that lookup returns 0, convert swaps in a generic file icon instead. Identifiers missing from
 * the table, those listed without a drawable, and the empty identifier all therefore end up with
 * that fallback. The lookup is a fixed table keyed on exact identifier strings, so a received
 * identifier must match character for character, including case and hyphens, or its row gets the
 * fallback icon. The row layout and the data list come from the caller through the constructor.
 */
package com.elrebex.house.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.menu.HomeMenuBean;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeMenuBean.ModuleListBean, BaseViewHolder> {

    /**
     * The layout passed in must contain an ImageView with id iv_menu_icon and a text view with id
     * tv_menu_text, because convert looks both up on every bind.
     */
    public HomeMenuAdapter(int layoutResId, List<HomeMenuBean.ModuleListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for each visible row, including recycled ones. Setting the image every time, fallback
     * included, keeps a recycled row from showing the previous entry's icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeMenuBean.ModuleListBean item) {
        String funcUuid = item.getFuncUuid();
        int resId = getMenuIcon(funcUuid);
        // 0 is never a valid resource id, so it works as the no-match signal from getMenuIcon. For
        // example, an identifier absent from the table returns 0 and the row shows
        // rc_ad_list_file_icon.
        resId = resId == 0 ? R.drawable.rc_ad_list_file_icon : resId;
        ImageView imageView = helper.getView(R.id.iv_menu_icon);
        imageView.setImageResource(resId);
        helper.setText(R.id.tv_menu_text,item.getFuncName());

    }


    /**
     * Maps one identifier to a drawable resource id by exact string match and returns 0 when no
     * case assigns one. funcUuid must be non-null, because a Java string switch calls hashCode on
     * its operand, so null throws NullPointerException and the row fails to bind.
     */
    private int getMenuIcon(String funcUuid) {
        int  result = 0;
        // There is no default branch, so an identifier that matches no case leaves result at its
        // initial 0.
        switch (funcUuid) {
            case "6ae3f947-7250-4b09-8aa4-4d6e6a75334d":
                result = R.drawable.home_down_ic_xunchajihua;
                break;
            case "0c229262-1953-499c-82fe-1dd031c7d84e"://巡查任务
                result = R.drawable.home_down_ic_xuncharenwu;
                break;
            case "829818b2-171f-49ce-8063-4e905b89a75d":
                result = R.drawable.home_down_ic_chaobiaojihua;
                break;
            case "4635c74c-5970-4d86-9bfa-c17d81ea241c"://抄表任务
                result = R.drawable.home_down_ic_chaobiaorenwu;
                break;
            case "35ca78ec-ad91-4b7d-b72d-5b9746bb7e52":
                result = R.drawable.home_down_ic_ritongji;
                break;
            case "25666040-93ae-49fa-8e77-93f2315c5708"://月考勤
                result = R.drawable.home_down_ic_yuekaoqin;
                break;
            case "daca61de-4134-416a-b26a-6d2bb54ca274"://请假
                result = R.drawable.home_down_ic_woyaoqingjia;
                break;
            case "7d6f8850-35e4-4ef6-b313-0395b9f5bcb2"://请假审批
                result = R.drawable.home_down_ic_qingjiashenpi;
                break;
            case "daf7648a-2b6b-4797-bd07-8196b3cbe6a5"://销假
                result = R.drawable.home_down_ic_woyaoxiaojia;
                break;
            case "dd8489d4-4373-406e-a51f-5239608d04cb"://销假审批
                result = R.drawable.home_down_ic_xiaojiashenpi;
                break;
            case "b65982a8-17e5-4197-8391-4a633401c3d4"://我的请假
                result = R.drawable.home_down_ic_wodeqingjia;
                break;
            case "69550e52-38dc-4a36-9aa4-fdee7513e068"://请假统计
                result = R.drawable.home_down_ic_qingjiatongji;
                break;
            case "36fe34d7-c774-4189-a98b-1b363a85045a"://排班统计
                result = R.drawable.home_down_ic_paibantongji;
                break;
            case "5ebe7d08-17f7-4d58-8bdc-bae407119f1d"://表扬统计
                result = R.drawable.home_down_ic_biaoyangtongji;
                break;
            case "211e7457-4f27-4a51-bc5f-cfcb057aa4b6"://投诉统计
                result = R.drawable.home_down_ic_tousutongji;
                break;
            case "a1f27c37-23d4-4220-ba48-0c375631866a"://我的投诉
                result = R.drawable.home_down_ic_wodetousu;
                break;
            case "e98bab98-8d62-4d5c-9862-70e39814407e"://我的表扬
                result = R.drawable.home_down_ic_wodebiaoyang;
                break;
            case "77d3514c-20e1-4639-abb8-4f41ab1eb9ff"://报事统计
                result = R.drawable.home_down_ic_baoshitongji;
                break;
            case "e75438b7-200d-469a-b4b3-f312342ae8fb"://我的报事
                result = R.drawable.home_down_ic_wodebaoshi;
                break;
            case "2fb58cae-de17-4d53-8e37-4f7ee6c43a2d"://报修统计
                result = R.drawable.home_down_ic_baoxiutongji;
                break;
            case "909a069f-b505-4827-b8d6-2628720c6ecb"://我的报修
                result = R.drawable.home_down_ic_wodebaoxiu;
                break;
            case "f50a5611-a057-4d45-b12c-742d0e7e2036"://来访登记
                result = R.drawable.home_down_ic_laifangdengji;
                break;
            case "f4a93440-8c71-4658-8f4d-17ebe09f16cc"://来访统计
                result = R.drawable.home_down_ic_laifangtongji;
                break;
            case "72fe59d0-63e7-4110-8af9-b08eb67ee879"://车辆入厂登记
                result = R.drawable.home_down_ic_cheliangruchang;
                break;
            case "3a707259-24aa-41ab-9bbc-a841392e672b"://车辆出厂登记
                result = R.drawable.home_down_ic_cheliangchuchang;
                break;
            case "f9aec6b1-868f-4936-b906-7f9738c8734d"://临停统计
                result = R.drawable.home_down_ic_lintingtongji;
                break;
            // This identifier and an earlier one both resolve to home_down_ic_cheliangruchang, and
            // the next case repeats the pattern for home_down_ic_cheliangchuchang. The table is
            // keyed by identifier, so several identifiers sharing one drawable is expected and
            // needs no new resource.
            case "83e75bfa-9487-43d5-99bd-536fc99b4569"://车辆入厂登记
                result = R.drawable.home_down_ic_cheliangruchang;
                break;
            case "45e6b84d-cc2c-4c6b-a30a-4e127a74241d"://车辆出厂登记
                result = R.drawable.home_down_ic_cheliangchuchang;
                break;
            case "99976fff-861f-4de8-8f86-be5f184c3854"://在厂车辆
                result = R.drawable.home_down_ic_zaichangcheliang;
                break;
            case "5627379b-4f62-4c13-9643-72d207d65c42":
                result = R.drawable.home_down_ic_wuzifangxing;
                break;
            case "879dd8e1-4084-4e98-acda-db84f8bbe9ab"://安保巡查
                result = R.drawable.home_down_ic_anbaoxuncha;
                break;
            case "4e2cd511-06b7-4c04-b714-dc0d369b8352"://巡查记录
                result = R.drawable.home_down_ic_xunchajilu;
                break;
            case "8e70abd3-7528-4f1e-8cc2-c8000b4f48e3"://门禁扫码
                result = R.drawable.home_down_ic_menjinsaoma;
                break;
            case "b539db17-6111-44e0-9201-74dbd5168564"://快递统计
                result = R.drawable.home_down_ic_kuaiditongji;
                break;
            case "7d86b33e-9809-444e-9fd3-0fe2e50cb09b"://快递代收
                result = R.drawable.home_down_ic_kuaididaishou;
                break;
            // A second identifier for the same drawable as the case just above.
            case "58179c9f-7c75-42fd-98bb-9c017102224a"://快递代收
                result = R.drawable.home_down_ic_kuaididaishou;
                break;

            // This identifier differs from the one mapped to home_down_ic_jggl further down only
            // in its final characters. Java rejects duplicate case labels, so an edit that makes
            // them equal fails to compile. An edit that makes either one differ from the received
            // value instead compiles and silently yields the fallback icon.
            case "4b9da8d0-5143-46cb-85c2-f358ff1deb09"://取件
                result = R.drawable.gzt_qujian;

                break;
            // these menus have no icon of their own; the default icon is used
            case "1bc6e5be-d663-49f7-9d84-c6beca96a4e1":
                break;
            case "cc501cf0-5944-435e-bc81-83bbdec0316c":
                break;
            case "7675d00a-4a9d-4da7-a073-721613b94c9d":
                break;
            case "f4affb5c-8ba2-471b-ab3d-9d56236bf2da":
                break;
            case "e6f1bee8-67b5-41d9-86f8-3e45d1360dd8":
                // From here on several cases use drawables outside the home_down_ic_ naming
                // pattern. They are still ordinary drawable ids and pass through the same zero
                // check in convert.
                result = R.drawable.jk_zdrygl;
                break;
            case "12972373-d6d7-4fa2-82c6-ab02d9de8bd9":
                result = R.drawable.bt_yi_smcw;
                break;
            case "783474fc-421e-4559-8cee-f2ce7da8677b":
                result = R.drawable.home_down_ic_tupianguanli;
                break;
            case "12e39f6d-7ea9-45d2-bfa0-64d790bbb4f8"://客户服务
                result = R.drawable.home_down_ic_kehufuwu;
                break;
            case "4b9da8d0-5143-46cb-85c2-f358ff1deb10":
                result = R.drawable.home_down_ic_jggl;
                break;
            case "10c3455a-c2aa-4d29-9157-87738d999e0d":
                result = R.drawable.bt_yq_sqys;
                break;
            case "062b0b11-10f1-44d8-85f1-c57c645ddf7f":
                result = R.drawable.bt_yq_sqyg;
                break;
            case "00f53b6d-6c69-4867-800c-27ab890c417d":
                result = R.drawable.bt_yq_wycw;
                break;
            case "20c991a6-19b3-43be-98e3-86fb9a4a6ab5"://投票统计
                result = R.drawable.home_down_ic_toupiaotongji;
                break;
            case "2b94fb77-39fb-410b-90b9-d0a377f0de1f"://物品放行
                result = R.drawable.home_down_ic_wupinfangxing;
                break;
            case "16718428-22c9-4c88-8539-27915b63ebd3"://物资放行
                result = R.drawable.home_down_ic_wuzifangxing;
                break;
            case "53ff093a-b46f-4de9-872f-df4ac51e41c7":
                result = R.drawable.ic_tiwensubao_orange;
                break;
            case "39a52e8c-0210-4c12-8dbe-3cfd10ffa293":
                result = R.drawable.ic_saomadengji_blue;
                break;
            case "28f81f3d-18f1-4acc-b2ce-0417f493a178":
                result = R.drawable.ic_jiankanghuizong_green;
                break;
            case "7932d6fc-857c-4da7-8aaa-ecc4aef36933":
                result = R.drawable.ic_dangjianxuexi_red;
                break;
            case "61685540-e4ef-45e8-997f-1657becda424":
                result = R.drawable.ic_dangzuzhi_red;
                break;
            case "":
                result = 0;
                break;
        }
        // Returned unchanged to convert, which treats 0 as the cue for the fallback icon.
        return result;
    }
}
