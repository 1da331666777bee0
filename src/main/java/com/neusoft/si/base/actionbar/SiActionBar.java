/*
 * Configures a platform ActionBar to show one of several custom layouts instead of its own title,
 * home icon and logo. Every builder follows the same order: it switches the bar to custom-view
 * mode, inflates a layout with setCustomView, and then looks up child views by id in that layout
 * to set the title text and attach the caller's click listeners. The class keeps no state, and the
 * caller supplies every listener and title. Each method returns the same ActionBar it was given,
 * so calls can be chained.
 */
package com.neusoft.si.base.actionbar;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.os.Build;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ihrss.R;

public class SiActionBar {

	/**
	 * Shows the home layout with a title and a tappable image bound to meOnClickListener. Unlike
	 * several builders below, it does not change elevation, so the bar keeps its default shadow.
	 */
	public static ActionBar getHomeAndMeActionBar(final ActionBar actionbar,String ActionTitle,OnClickListener meOnClickListener) {

		// Enabling the custom view while turning off home, title and logo leaves only the inflated
		// layout visible; otherwise the bar's own title, home icon or logo could also be shown.
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setDisplayUseLogoEnabled(false);
		// 设置为自定义toolbar的样式
		actionbar.setCustomView(R.layout.actionbar_home);

		((TextView) actionbar.getCustomView().findViewById(R.id.textViewTitle))
				.setText(ActionTitle);

		((ImageView) actionbar.getCustomView().findViewById(R.id.imageViewMe))
				.setOnClickListener(meOnClickListener);
		return actionbar;
	}
	
	/**
	 * Only Display ActionBar Title
	 * @param actionbar
	 * @param ActionTitle
	 * @return
	 */
	@SuppressLint("NewApi")
	public static ActionBar getTitleActionBar(final ActionBar actionbar,String ActionTitle) {

		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setDisplayUseLogoEnabled(false);
		// setElevation(0F) is used to remove the shadow
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// setElevation exists only from API 21, so older devices skip it; this version check
			// is why the NewApi lint warning can be suppressed on the method.
			actionbar.setElevation(0F);
		}
		// setCustomView must run before the getCustomView lookups below, because they search the
		// view it just inflated. Each id must exist in that layout, or findViewById returns null
		// and the chained call throws.
		actionbar.setCustomView(R.layout.actionbar_title);
		((TextView) actionbar.getCustomView().findViewById(R.id.textViewTitle))
				.setText(ActionTitle);
		return actionbar;
	}
	
	/**
	 * Display ActionBar Title and Back
	 * 
	 * @param actionbar
	 * @param backOnClickListener
	 * @param ActionTitle
	 * @return
	 */
	@SuppressLint("NewApi")
	public static ActionBar getTitleAndBackActionBar(final ActionBar actionbar, OnClickListener backOnClickListener, String ActionTitle) {
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setDisplayUseLogoEnabled(false);
		// setElevation(0F) is used to remove the shadow
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			actionbar.setElevation(0F);
		}
		// The lookups cast to ImageView and TextView, so the views with these ids in the layout
		// must be of those types, or a ClassCastException is thrown.
		actionbar.setCustomView(R.layout.actionbar_title_and_back);
		((ImageView) actionbar.getCustomView().findViewById(R.id.imageViewBack))
				.setOnClickListener(backOnClickListener);

		((TextView) actionbar.getCustomView().findViewById(R.id.textViewTitle))
				.setText(ActionTitle);
		return actionbar;
	}

	/**
	 * Display ActionBar Title and Message
	 * 
	 * @param actionbar
	 * @param ActionTitle
	 * @return
	 */
	@SuppressLint("NewApi")
	public static ActionBar getTitleAndMessageActionBar(final ActionBar actionbar, String ActionTitle) {
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setDisplayUseLogoEnabled(false);
		// setElevation(0F) is used to remove the shadow
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			actionbar.setElevation(0F);
		}
		// Only the title is set here; no click listener is attached, so any interactive view in
		// this layout has to be wired by the caller through getCustomView.
		actionbar.setCustomView(R.layout.actionbar_title_and_message);

		((TextView) actionbar.getCustomView().findViewById(R.id.textViewTitle))
				.setText(ActionTitle);
		return actionbar;
	}
	
	/**
	 * Display ActionBar Back (Button) and List (Button)
	 * 
	 * @param actionbar
	 * @param listOnClickListener
	 * @param backOnClickListener
	 * @param ActionTitle
	 * @return
	 */
	public static ActionBar getHomeAndListActionBar(final ActionBar actionbar, OnClickListener listOnClickListener, OnClickListener backOnClickListener, String ActionTitle) {
		// The listOnClickListener parameter comes before backOnClickListener, so swapping the
		// arguments swaps which tap does what.
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setDisplayUseLogoEnabled(false);

		// 设置为自定义toolbar的样式
		actionbar.setCustomView(R.layout.actionbar_title_and_list);

		((TextView) actionbar.getCustomView().findViewById(R.id.textViewTitle))
				.setText(ActionTitle);
		
		((ImageView) actionbar.getCustomView().findViewById(R.id.imageViewList))
				.setOnClickListener(listOnClickListener);
		
		((ImageView) actionbar.getCustomView().findViewById(R.id.imageViewBack))
				.setOnClickListener(backOnClickListener);
		return actionbar;
	}
	
	/**
	 * Display ActionBar Search (Button) and Home (Button)
	 * 
	 * @param actionbar
	 * @param searchOnClickListener
	 * @param homeOnClickListener
	 * @param ActionTitle
	 * @return
	 */
	public static ActionBar getSearchAndHomeActionBar(final ActionBar actionbar, OnClickListener searchOnClickListener, OnClickListener homeOnClickListener, String ActionTitle) {
		// Search and home taps go to separate listeners, and elevation is left unchanged, so the
		// default shadow stays.
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setDisplayUseLogoEnabled(false);

		// 设置为自定义toolbar的样式
		actionbar.setCustomView(R.layout.actionbar_search_and_home);

		((TextView) actionbar.getCustomView().findViewById(R.id.textViewTitle))
				.setText(ActionTitle);
		
		((ImageView) actionbar.getCustomView().findViewById(R.id.imageViewSearch))
				.setOnClickListener(searchOnClickListener);
		
		((ImageView) actionbar.getCustomView().findViewById(R.id.imageViewHome))
				.setOnClickListener(homeOnClickListener);
		return actionbar;
	}

	/**
	 * Display ActionBar Back (Button), Search (Button) and Fire Search (Button)
	 * @param actionBar
	 * @param searchOnClickListener
	 * @param fireSearchOnClickListener
	 * @param backOnClickListener
	 * @param ActionTitle
	 * @return
	 */
	public static ActionBar getHomeAndSearchActionBar(final ActionBar actionBar, OnClickListener searchOnClickListener, OnClickListener fireSearchOnClickListener, OnClickListener backOnClickListener, String ActionTitle) {
		// Three listeners are wired: the search image, the back image and the view with id
		// btnFireSearch, which must be a Button for its cast to succeed.
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);

		// 设置为自定义toolbar的样式
		actionBar.setCustomView(R.layout.actionbar_title_and_search);

		((TextView) actionBar.getCustomView().findViewById(R.id.textViewTitle))
				.setText(ActionTitle);
		
		((ImageView) actionBar.getCustomView().findViewById(R.id.imageViewSearch))
				.setOnClickListener(searchOnClickListener);
		
		((ImageView) actionBar.getCustomView().findViewById(R.id.imageViewBack))
				.setOnClickListener(backOnClickListener);
		
		((Button) actionBar.getCustomView().findViewById(R.id.btnFireSearch))
		.setOnClickListener(fireSearchOnClickListener);
		
		return actionBar;
	}
	
	/**
	 * Display ActionBar Title and A (Text)
	 * 
	 * @param actionbar
	 * @param textOnClickListener
	 * @param ActionTitle
	 * @param textActionTitle
	 * @return
	 */
	public static ActionBar getHomeAndTextActionBar(final ActionBar actionbar, OnClickListener textOnClickListener, String ActionTitle, String textActionTitle) {
		// textViewAction is looked up twice, once to set its text and once to attach
		// textOnClickListener, so the text label itself acts as the action button.
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setDisplayUseLogoEnabled(false);

		// 设置为自定义toolbar的样式
		actionbar.setCustomView(R.layout.actionbar_home_and_text);

		((TextView) actionbar.getCustomView().findViewById(R.id.textViewTitle))
				.setText(ActionTitle);
		
		((TextView) actionbar.getCustomView().findViewById(R.id.textViewAction))
				.setText(textActionTitle);
		
		((TextView) actionbar.getCustomView().findViewById(R.id.textViewAction))
			.setOnClickListener(textOnClickListener);
		return actionbar;
	}
	
	
	/** 加载WebView时显示的ActionBar
	 * @param actionBar
	 * @param backOnClickListener 返回按钮监听
	 * @param title 标题
	 * @param closeOnClickListener 关闭按钮(x)的监听
	 * @param refreshOnClickListener 刷新按钮的监听
	 * @return
	 */
	public static ActionBar getWebViewActionBar(final ActionBar actionBar, OnClickListener backOnClickListener,
			String title,OnClickListener closeOnClickListener, OnClickListener refreshOnClickListener) {
		// Builds the bar for web pages with back, close and refresh controls. The listeners are
		// attached without casts, so those ids may be any View type.
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);

		// 设置为自定义toolbar的样式
		actionBar.setCustomView(R.layout.actionbar_webview);

		// The back listener goes on the ll_layout_actionbar view rather than on an image, so a tap
		// on that container view triggers back.
		actionBar.getCustomView().findViewById(R.id.ll_layout_actionbar).setOnClickListener(backOnClickListener);
		actionBar.getCustomView().findViewById(R.id.actionBar_webView_close).setOnClickListener(closeOnClickListener);

		((TextView)actionBar.getCustomView().findViewById(R.id.actionBar_webView_title)).setText(title);
		
		actionBar.getCustomView().findViewById(R.id.actionBar_webView_refresh).setOnClickListener(refreshOnClickListener);
		return actionBar;
	}
	
}
