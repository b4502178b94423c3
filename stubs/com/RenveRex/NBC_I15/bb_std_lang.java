package com.RenveRex.NBC_I15;

import java.util.regex.Pattern;

// Stand-in for the engine's runtime: the language support module.
final class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);
	static void print(String text){
		System.out.println(text);
	}
	// Ends the running game; the host takes an empty message as the game quitting.
	static void error(String message){
		throw new RuntimeException(message);
	}
	// Splits on the separator taken literally, keeping empty fields.
	static String[] split(String text,String separator){
		return text.split(Pattern.quote(separator),-1);
	}
	// The text from start on; a negative start counts from the end.
	static String slice(String text,int start){
		if(start<0){
			start=Math.max(0,text.length()+start);
		}
		return text.substring(Math.min(start,text.length()));
	}
	static int length(Object[] array){
		return array.length;
	}
}
