/*
 * Launches the card payment screen and keeps the caller's agent in one static field until it is
 * cleared. run checks its inputs, closes any open entry activity, injects the card configuration
 * and then starts the payment activity. getAgent and cancel read or clear the stored agent.
 */
package com.neusoft.commpay.sdklib.pay.card.api;

import android.content.Context;
import android.content.Intent;

import com.neusoft.commpay.sdklib.configure.ConfigurationUtil;
import com.neusoft.commpay.sdklib.pay.busi.activity.CommPayEntryActivity;
import com.neusoft.commpay.sdklib.pay.card.activity.CardPayActivity;
import com.neusoft.ls.base.core.utils.StrUtil;

/**
 * 一卡通支付管理
 * 
 */
public class CardPayManager
{

	private static CardPayAgent staticAgent;

	private CardPayManager()
	{
	}

	/**
	 * 用于调起一卡通支付界面
	 * 
	 * @param context
	 * @param agent
	 * @param cardParam
	 */
	public static void run(Context context, CardPayAgent agent, CardPayParam cardParam)
	{
		// Any missing input or an empty param string ends the call silently and leaves the stored
		// agent unchanged.
		if (context == null || agent == null || cardParam == null
				|| StrUtil.isEmpty(cardParam.getParam()))
		{
			return;
		}
		if (CommPayEntryActivity.instance() != null)
		{
			CommPayEntryActivity.instance().finish();
		}
		ConfigurationUtil.injectCardPayConf(cardParam);

		Intent intent = new Intent(context, CardPayActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("cardBalance", cardParam.getBalance());
		context.startActivity(intent);
		staticAgent = agent;
	}

	/**
	 * 获取当前代理执行者
	 */
	public static CardPayAgent getAgent()
	{
		return staticAgent;
	}
	
	/**
	 * 释放代理执行者
	 */
	public static void cancel()
	{
		staticAgent = null;
	}
	
}
