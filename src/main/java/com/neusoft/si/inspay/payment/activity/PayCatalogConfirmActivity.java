/*
 * Shows a confirmation screen for a payment order. The order JSON arrives as an intent extra and
 * is decoded to check it; then the views are bound, two list adapters are attached, and a request
 * for the order calculation is sent for the current region. The response fills a total and, for
 * keys "001" and "002", a subtotal and a list section, hiding any section whose list is missing or
 * empty. The confirm button forwards the original JSON string to PayOrderActivity. initView must
 * run before initData and initEvent because both use the views it looks up.
 */
package com.neusoft.si.inspay.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.ihrss.R;
import com.neusoft.si.base.core.utils.JsonUtil;
import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.base.net.ISCallback;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.bean.NewPayInfo;
import com.neusoft.si.inspay.bean.OrderInfo;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.net.order.OrderInterface;
import com.neusoft.si.inspay.payment.adapter.PayCatalogConfirmCommonAdapter;
import com.tencent.mm.sdk.platformtools.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class PayCatalogConfirmActivity extends SiPermissionActivity {
	final String TAG = this.getClass().getSimpleName();
	public static final String PAY_CATALOG_CONFIRM_INTENT_PARAM = "com.neusoft.si.inspay.payment.activity.PayCatalogConfirmActivity.PARAM";
	
	private String thisOrderInfoStr;
	private OrderInfo thisOrderInfo;
	
	CustomPD cpd;
	ListView lv_yanglao;
	ListView lv_yiliao;
	RelativeLayout title_yanglao;
	RelativeLayout title_yiliao;
	TextView tv_yanglao_subtotal;
	TextView tv_yiliao_subtotal;
	TextView tv_total;
	Button btn_confirm;
	
	List<NewPayInfo> yanglaoList;
	List<NewPayInfo> yiliaoList;
	PayCatalogConfirmCommonAdapter yanglaoAdapter;
	PayCatalogConfirmCommonAdapter yiliaoAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_catalog_confirm);
		
		try {
			// A decoding failure logs and returns before initView, so the screen stays on the bare
			// layout with no views bound and no request sent.
			thisOrderInfoStr = this.getIntent().getStringExtra(PAY_CATALOG_CONFIRM_INTENT_PARAM);
			thisOrderInfo = JsonUtil.decode(thisOrderInfoStr, OrderInfo.class);
		}
		catch(Exception e) {
			Log.e(TAG, e.getMessage());
			showToast("param missing");
			return;
		}
		
		// A null decode result also skips all set-up; only the toast is shown.
		if(thisOrderInfo==null){
			showToast("param missing");
		}else{
			initView();
			initData();
			initEvent();
		}
	}
	
	@Override
	public void initView() {
		cpd = new CustomPD(PayCatalogConfirmActivity.this);
		
		lv_yanglao = (ListView)findViewById(R.id.lv_yanglao);
		lv_yiliao = (ListView)findViewById(R.id.lv_yiliao);
		title_yanglao = (RelativeLayout)findViewById(R.id.title_yanglao);
		title_yiliao = (RelativeLayout)findViewById(R.id.title_yiliao);
		tv_yanglao_subtotal = (TextView)findViewById(R.id.tv_yanglao_subtotal);
		tv_yiliao_subtotal = (TextView)findViewById(R.id.tv_yiliao_subtotal);
		tv_total = (TextView)findViewById(R.id.tv_total);
		btn_confirm = (Button)findViewById(R.id.btn_confirm);
	}

	@Override
	public void initData() {
		yanglaoList = new ArrayList<NewPayInfo>();
		yiliaoList = new ArrayList<NewPayInfo>();
		
		yanglaoAdapter = new PayCatalogConfirmCommonAdapter(PayCatalogConfirmActivity.this, yanglaoList);
		yiliaoAdapter = new PayCatalogConfirmCommonAdapter(PayCatalogConfirmActivity.this, yiliaoList);
		
		lv_yanglao.setAdapter(yanglaoAdapter);
		lv_yiliao.setAdapter(yiliaoAdapter);
		
		// The request starts only after both adapters are attached, since onSuccess refills their
		// lists.
		fetchRecord();
	}
	

	@Override
	public void initEvent() {
		btn_confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(PayCatalogConfirmActivity.this, PayOrderActivity.class);
				// Passes the undecoded string, not the decoded object, so the next screen receives
				// the same JSON this screen was given.
				intent.putExtra("com.neusoft.si.inspay.payment.activity.PayOrderActivity.PARAM", thisOrderInfoStr);
				startActivity(intent);
			}
		});
	}
	
	private void fetchRecord() {
		OrderInterface orderInfoInterface = new ISRestAdapter<OrderInterface>(
				PayCatalogConfirmActivity.this, "api.example", OrderInterface.class)
				.setCookie(AuthTokenHelper.loadHttpCookie(PayCatalogConfirmActivity.this))
				.create();
		
		// If create returns null nothing happens: no dialog, no request, no message.
		if(orderInfoInterface != null){
			//添加对话框
			cpd.show();
			// The region comes from the Singleton, not from the order passed in; the decoded order
			// is not used in this request.
			Call<OrderInfo> call =  orderInfoInterface.getOrderCalc(Singleton.getInstance().getRegion());
			call.enqueue(new ISCallback<OrderInfo>(PayCatalogConfirmActivity.this, OrderInfo.class) {
				
				@Override
				public void onSuccess(int statusCode, OrderInfo info) {
					String total = info.getTotal();
					Map<String, String> subtotal = info.getSubtotal();
					Map<String, List<NewPayInfo>> payInfoMap = info.getPayInfoMap();
					final List<NewPayInfo> tempYanglaoList = payInfoMap.get("001");
					final List<NewPayInfo> tempYiliaoList = payInfoMap.get("002");
					tv_total.setText(total);
					// A missing or empty list hides both the title and the list, and the subtotal
					// text is then left as it was.
					if(tempYanglaoList == null || tempYanglaoList.size() == 0){
						title_yanglao.setVisibility(View.GONE);
						lv_yanglao.setVisibility(View.GONE);
					}else{
						final String tempSubTotalYanglao = subtotal.get("001");
						tv_yanglao_subtotal.setText(tempSubTotalYanglao);
						// Cleared and refilled in place rather than replaced, because each adapter
						// was built on this list object; notifyDataSetChanged then redraws it.
						yanglaoList.clear();
						yanglaoList.addAll(tempYanglaoList);
						title_yanglao.setVisibility(View.VISIBLE);
						lv_yanglao.setVisibility(View.VISIBLE);
						yanglaoAdapter.notifyDataSetChanged();
					}
					if(tempYiliaoList == null || tempYiliaoList.size() == 0){
						title_yiliao.setVisibility(View.GONE);
						lv_yiliao.setVisibility(View.GONE);
					}else{
						final String tempSubTotalYiliao = subtotal.get("002");
						tv_yiliao_subtotal.setText(tempSubTotalYiliao);
						yiliaoList.clear();
						yiliaoList.addAll(tempYiliaoList);
						title_yiliao.setVisibility(View.VISIBLE);
						lv_yiliao.setVisibility(View.VISIBLE);
						yiliaoAdapter.notifyDataSetChanged();
					}
					// The dialog is dismissed on both the success and failure paths, so it does
					// not stay on screen after a response.
					cpd.dismiss();
				};
				
				@Override
				public void onFailure(NetErrorKind netErrorKind, String s) {
					LogUtil.d(TAG, "onFailure() executed netErrorKind->" + netErrorKind + ";s->" + s);
					showToast(s);
					cpd.dismiss();
				};
			});
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The toolbar home button behaves like the back key.
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
