package com.neusoft.ls.base.core;

/**
 * <h3>说明：</h3>
 * <p>常用资源文件定义</p>
 *
 */

public final class R {
	
	private R(){}
	
	public static final class string {
		
        public static final int app_name = 2131820607;
        
		private string(){}
		
    }
	
}
