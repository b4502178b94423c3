/*
 * Holds the build's switches and design sizes as statics that the game reads. g_Main builds the
 * c_MyApp that the host then reaches through bb_app.g_App, as Play.start does straight after
 * calling it.
 */
package com.RenveRex.NBC_I15;

// The game's main module: its globals and its start. This is the desktop build (keyboard, mouse,
// gamepads), so the Ouya, on-screen and tilt controls are off.
class bb_{
	static int g_DebugMode=0;
	static int g_isOuya=0;
	static float g_overscan=0;
	// The design size that p_OnRender scales to the device; g_jscrw and g_jscrh are the logical
	// screen it sets each frame.
	static float g_rawscrw=480;
	static float g_rawscrh=320;
	static float g_jscrw=480;
	static float g_jscrh=320;
	static int g_iCadeControls=0;
	static int g_HasMusicStream=1;
	static int g_OnScreenControls=0;
	static int g_AccelerometerControls=0;
	static String[] g_CreditText=new String[]{"A game by RenveRex","Font: editundo"};
	public static int g_Main(){
		(new c_MyApp()).m_MyApp_new();
		return 0;
	}
}
