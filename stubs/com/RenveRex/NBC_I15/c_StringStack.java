package com.RenveRex.NBC_I15;

import java.util.ArrayList;

// Stand-in for the engine's runtime: a stack of strings that can be joined into one.
class c_StringStack{
	ArrayList<String> m_Items=new ArrayList<String>();
	public c_StringStack m_StringStack_new2(){
		return this;
	}
	public void p_Push4(String value){
		m_Items.add(value);
	}
	public String p_Join(String separator){
		return String.join(separator,m_Items);
	}
}
