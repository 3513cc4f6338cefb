package com.pritatix.sdk.util;

import android.content.Context;
import android.content.pm.ActivityInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 属性配置文件工具类
 *
 */
public class PropertiesUtil {
	
	/**
	 * 游戏id
	 */
	public static String GAME = "game";
	
	/**
	 * 游戏名称
	 */
	public static String GAME_NAME = "gameName";
	
	/**
	 * 日志打印开关 
	 */
	public static String LOG_SWITCH = "pritatixLog";
	
	
	/**
	 * 渠道编号
	 */
	public static String CHANNEL_TYPE = "channelType";
	
	/**
	 * 服务器id
	 */
	public static String SERVER_ID = "serverId";
	
	/**
	 * 游戏id
	 */
	public static String GAME_ID = "gameId";
	
	/**
	 * cpId
	 */
	public static String CP_ID = "cpId";
	
	/**
	 * 横竖屏方向
	 */
	public static String SCREENORIENTATION = "screenOrientation";
	
	/**
	 * 单例实例
	 */
	private static PropertiesUtil _instance = null;
	/**
	 * 属性信息对象
	 */
	private static Properties properties = null;
	/**
	 * 默认 属性文件名称
	 */
	private static String PROPERTY_NAME="pritatix.properties";
	
	/**
	 * 属性工具类初始化
	 */
	public PropertiesUtil(){
		// All instances share one static Properties, so constructing more never gives a separate
		// set.
		if(properties == null){//属性对象未初始化
			properties = new Properties();
		}
	}
	
	/**
	 * 获取默认PropertiesUtil实例
	 * @param context
	 * @return
	 */
	public static synchronized PropertiesUtil defaultProperties(Context context){
		// Only the first call loads the file. If loading fails, the instance is still kept, so
		// later calls return it with empty properties instead of retrying.
		try {
			if(_instance == null)
			{
				_instance = new PropertiesUtil();
				//加载到文件中
				try (InputStream in = context.getAssets().open(PROPERTY_NAME)) {
					properties.load(in);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return _instance;
	}
	
	/**
	 * 获取默认PropertiesUtil实例
	 * @param context
	 * @param name 文件路径
	 * @return
	 */
	public static synchronized PropertiesUtil defaultProperties(Context context,String name){
		// Whichever overload runs first picks the file, and name is ignored once an instance
		// exists. A null or empty name falls back to pritatix.properties.
		try {
			if(_instance == null)
			{
				_instance = new PropertiesUtil();
				//加载到文件中
				if(name!=null && !"".equals(name) ){
					try (InputStream in = context.getAssets().open(name)) {
						properties.load(in);
					}
				}else{
					try (InputStream in = context.getAssets().open(PROPERTY_NAME)) {
						properties.load(in);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return _instance;
	}
	
	/**
	 * 参数：key-键名
	 * 功能：根据键名获取键值
	 * 返回值:键值
	 */
	public static String getPropertiesValue(String key){
		// This returns null when the key is missing or the properties were never loaded, because
		// the exception is caught. Properties.load reads ISO-8859-1, so the bytes are decoded
		// again as UTF-8 to recover non-Latin text.
		String value = null;
		try
		{
			//获取键值
			value = properties.getProperty(key);
			//转换成utf-8编码方式
			value = new String(value.getBytes("ISO-8859-1"), "utf-8");
		}catch (Exception  e)
		{
			e.printStackTrace();
		}
		return value;
	}
	
	
	/**
	 * 获取配置文件中竖性方向
	 */
	public static int getScreenOrientation(){
		int screenOrientation;
		//设置窗体横竖屏
		if("0".equals(PropertiesUtil.getPropertiesValue(PropertiesUtil.SCREENORIENTATION))){	//横屏
			screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		}else{	//竖屏
			screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		}
		return screenOrientation;
	}
}
