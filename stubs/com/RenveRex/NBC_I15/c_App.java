package com.RenveRex.NBC_I15;

// Stand-in for the engine's runtime: the application base class. m_App_new hands the app to the
// host loop in bb_app, which calls the p_On methods that the game overrides.
class c_App{
	public c_App m_App_new(){
		bb_app.g_App=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
