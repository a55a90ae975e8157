/*
 * Implements a two-state search bar: a collapsed frame (fl_search) that, when tapped, is swapped
 * for an editable row (rl_search) with the soft keyboard raised, and a cancel action that swaps
 * back, hides the keyboard and clears the text. A host adds it with setSearchView and must then
 * call setCallBack, because every edit, search-key press, expand and collapse is reported through
 * mCallBack. Each text change also shows or hides the clear icon, and the IME search action
 * forwards the current text and then hides the keyboard.
 */
package com.elrebex.house.ui.fragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.elrebex.house.BaseFragment
import com.elrebex.house.R
import com.elrebex.house.base.addClick

class SearchInputFragment : BaseFragment() {

    /**
     * lateinit, so any edit, search-key press or tap on fl_search or tv_cancel before setCallBack
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mCallBack: SearchInputCallBack

    companion object {
        /**
         * commit() only schedules the transaction, so the returned fragment has no view yet;
         * setCallBack is usable at once, but the requireView-based methods such as showDefaltStyle
         * are not.
         */
        fun setSearchView(containerId: Int, context: FragmentActivity): SearchInputFragment {
            val searchInputFragment = SearchInputFragment()
            val supportFragmentManager = context.supportFragmentManager
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.add(containerId, searchInputFragment)
            beginTransaction.commit()
            return searchInputFragment
        }
    }

    override fun getContentView(): Int {
        return R.layout.layout_search
    }


    fun setCallBack(callBack: SearchInputCallBack) {
        this.mCallBack = callBack
    }

    override fun initListener() {
        // These three views are the ones whose ids onClick dispatches on.
        val views = arrayOf<View>(requireView().findViewById<FrameLayout>(R.id.fl_search), requireView().findViewById<ImageView>(R.id.iv_clear), requireView().findViewById<TextView>(R.id.tv_cancel))
        addClick(this, *views)
        with(requireView().findViewById<EditText>(R.id.et_search)) {
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the search action is consumed; returning false for any other action
                    // leaves the editor's default handling in place. event can be null for IME
                    // actions.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        returnKeyWordMsg(v.text)
                        return true
                    }
                    return false
                }
            })
        }

        with(requireView().findViewById<EditText>(R.id.et_search)) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Because clearing the field goes through setText(""), this watcher also hides
                    // the clear icon after iv_clear or showDefaltStyle empties the text.
                    if (s.toString().isNotEmpty()) {
                        requireView().findViewById<ImageView>(R.id.iv_clear)?.visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_clear)?.visibility = View.GONE
                    }
                    // Fires on every change, programmatic ones included, so the host receives an
                    // empty text just before onFinishInputCallBack when the bar collapses.
                    mCallBack.inputResultWordCallBack(s)
                }
            })
        }
    }

    private fun returnKeyWordMsg(text: CharSequence?) {
        mCallBack.onEditorActionCallBack(text)
        initHideKeyboard()
    }

    override fun onLazyLoad() {
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.fl_search -> {
                showSearchStyle()
            }
            R.id.tv_cancel -> {
                showDefaltStyle()
            }
            R.id.iv_clear -> {
                requireView().findViewById<EditText>(R.id.et_search).setText("")
            }
        }
    }

    /**
     * Order matters: the keyboard is hidden before the text is cleared, and the clear fires
     * inputResultWordCallBack with empty text before onFinishInputCallBack.
     */
    fun showDefaltStyle() {
        requireView().findViewById<FrameLayout>(R.id.fl_search)?.visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.rl_search)?.visibility = View.GONE
        requireView().findViewById<EditText>(R.id.et_search).requestFocus()
        hideKeyboard(requireView().findViewById<EditText>(R.id.et_search))
        requireView().findViewById<EditText>(R.id.et_search).setText("")
        mCallBack.onFinishInputCallBack()
    }

    /**
     * Swaps to the editable row; showKeyboard requests focus on the field before asking the input
     * method to show.
     */
    private fun showSearchStyle() {
        requireView().findViewById<FrameLayout>(R.id.fl_search)?.visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_search)?.visibility = View.VISIBLE
        showKeyboard(requireView().findViewById<EditText>(R.id.et_search))
        mCallBack.onStartInputCallBack()
    }


    /**
     * 获取焦点并显示软键盘
     *
     * @param view
     */
    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm != null) {
            view.requestFocus()
            imm.showSoftInput(view, 0)
        }
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding works from the view's window token, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
    }

    /**
     * 隐藏键盘
     */
    fun initHideKeyboard() {
        val search = requireView().findViewById<EditText>(R.id.et_search)
        hideKeyboard(search)
    }

    interface SearchInputCallBack {
        fun inputResultWordCallBack(text: CharSequence?)
        fun onEditorActionCallBack(text: CharSequence?)
        fun onFinishInputCallBack()
        fun onStartInputCallBack()
    }

}
