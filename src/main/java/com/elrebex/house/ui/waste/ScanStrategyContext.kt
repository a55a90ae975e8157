/*
 * Strategies are stored in a HashMap keyed by key(). Adding a second strategy with the same key,
 * or dispatching an action with no entry, throws IllegalArgumentException.
 */
package com.elrebex.house.ui.waste

import androidx.appcompat.app.AppCompatActivity

/**
 * 扫码策略上下文，按 action 分发给对应策略
 */

class ScanStrategyContext {
	val strategyMap = HashMap<String,ScanStrategy>()

	fun addStrategy( strategy:ScanStrategy){
		if (strategyMap[strategy.key()] != null){
			throw IllegalArgumentException("Can not add same action")
		}

		strategyMap[strategy.key()] = strategy
	}

	fun strategyMethod(action:String ,text: String?,act: AppCompatActivity,scanOpt: ScanOpt){
		// A found strategy's method returns Unit, never null, so the elvis throw fires only when
		// no strategy matches the action.
		strategyMap[action]?.strategyMethod(text,act,scanOpt) ?: throw IllegalArgumentException("Please add strategy")
	}

}
