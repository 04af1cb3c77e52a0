/*
 * Wraps a server reply with status flags and error fields. The payload is kept as a JSON string in
 * result and decoded on demand with Gson.
 */
package com.elnorio.weishangqushuiyin.bean;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
	解析结果的转化
 */
public class XResult {
	private Gson gson = new Gson();
	public String err_msg;
	public String errorCode;//服务端的错误码
	public String errorMsg;//服务端的错误信息
	public String err_no;
	public String errorStack;
	public String returnCode;
	public boolean timeOut;
	public boolean success;
	public String result;//服务端返回的内容

	public boolean isSuccess(){
		return success;
	}
	public <T> T convertObj(Class<T> cls){
		// Parses result into cls. A null result gives null.
		return gson.fromJson(result,cls);
	}

	/**
	 * type must describe a list, for example one built with a Gson TypeToken. Otherwise the
	 * returned value will not match List<T>.
	 */
	public <T> List<T> converList(Type type){
		return gson.fromJson(result,type);
	}

}
