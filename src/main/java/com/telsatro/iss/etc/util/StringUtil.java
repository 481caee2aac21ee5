package com.telsatro.iss.etc.util;

/**
 * <p>Title: 국내 인터넷 서비스 통합 - 문자열 유틸리티</p>
 */
public class StringUtil
{
	/**
	 * 문자열 안의 pattern을 모두 replacement로 바꾼다. (정규식이 아닌 글자 그대로)
	 */
	public static String replace(String source, String pattern, String replacement)
	{
		if(source == null) return null;
		return source.replace(pattern, replacement);
	}
}
