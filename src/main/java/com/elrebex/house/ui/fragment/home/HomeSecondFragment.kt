package com.elrebex.house.ui.fragment.home

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.elrebex.house.BaseFragment
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.helper.message.JpushMessageDealHelper
import com.elrebex.house.ui.chat.MyMessageActivity
import com.elrebex.prop.propuser.ui.chat.ConversationListFragment

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HomeSecondFragment : BaseFragment() {

    override fun getContentView(): Int {
        return R.layout.fragment_home_second_layout
    }

    override fun initListener() {
        addClick(this, requireView().findViewById<RelativeLayout>(R.id.rl_system_message))
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.rl_system_message -> {
                this.startAct(MyMessageActivity::class.java)
            }
        }
    }

    override fun onLazyLoad() {
    }

    override fun initData() {
        requireView().findViewById<TextView>(R.id.text_title).text = "消息"
        requireView().findViewById<RelativeLayout>(R.id.rl_back).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.btn_more).visibility = View.GONE
        childFragmentManager.beginTransaction().add(R.id.rl_container, ConversationListFragment()).commitNowAllowingStateLoss()
        registeSmy()
    }

    private fun registeSmy() {
        observable = JpushMessageDealHelper.getIntace().getObservable()
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.single()).subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
                mDisposable = d
            }

            override fun onNext(t: String) {
                initUnread()
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

        })
    }

    private fun initUnread() {
        if (JpushMessageDealHelper.getIntace().getUnReadMessageCount().toInt() > 0) {
            requireView().findViewById<ImageView>(R.id.iv1).setImageResource(R.drawable.list_collect_ic_inform_yes)
        } else {
            requireView().findViewById<ImageView>(R.id.iv1).setImageResource(R.drawable.list_collect_ic_inform)
        }
    }

    override fun onResume() {
        super.onResume()
        initUnread()
    }

    override fun onDestroy(){
        super.onDestroy()
        unRegisteSmy()
    }

    private fun unRegisteSmy() {
        try {
            mDisposable.dispose()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    lateinit var observable: Observable<String>
    lateinit var mDisposable: Disposable

}
