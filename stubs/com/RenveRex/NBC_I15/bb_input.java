package com.RenveRex.NBC_I15;

import java.util.ArrayDeque;

// Stand-in for the engine's runtime: the input module, fed by the window's AWT events in the
// engine's key codes. Touch 0 is the mouse. There are no gamepads or accelerometer here: their
// fields stay released and centred unless a test sets them.
final class bb_input{
	static int[] g_Down=new int[512];
	// Presses since the last update.
	static int[] g_Hits=new int[512];
	static float g_PointerX=0;
	static float g_PointerY=0;
	static int g_MouseButton=0;
	static int g_MouseHits=0;
	static int[][] g_JoyButtons=new int[4][32];
	static int[][] g_JoyHits=new int[4][32];
	static float[][] g_JoyXs=new float[4][2];
	static float[][] g_JoyYs=new float[4][2];
	static float g_AccelXs=0;
	static float g_AccelYs=0;
	static boolean g_Typing=false;
	static ArrayDeque<Integer> g_Typed=new ArrayDeque<Integer>();
	// AWT's Enter and Delete codes differ from the engine's; the others used here are the same.
	static int g_FromAwt(int code){
		if(code==10){
			return 13;
		}
		if(code==127){
			return 46;
		}
		return code;
	}
	static void g_Press(int key){
		if(key>=0 && key<512){
			if(g_Down[key]==0){
				g_Hits[key]+=1;
			}
			g_Down[key]=1;
		}
	}
	static void g_Release(int key){
		if(key>=0 && key<512){
			g_Down[key]=0;
		}
	}
	static void g_Type(char character){
		if(g_Typing && character!=java.awt.event.KeyEvent.CHAR_UNDEFINED){
			g_Typed.add((int)character);
		}
	}
	static void g_MouseAt(float x,float y){
		g_PointerX=x;
		g_PointerY=y;
	}
	static void g_MousePress(){
		if(g_MouseButton==0){
			g_MouseHits+=1;
		}
		g_MouseButton=1;
	}
	static void g_MouseRelease(){
		g_MouseButton=0;
	}
	// Called by the host after each update.
	static void g_EndUpdate(){
		java.util.Arrays.fill(g_Hits,0);
		g_MouseHits=0;
		for(int[] pad:g_JoyHits){
			java.util.Arrays.fill(pad,0);
		}
	}
	static int g_KeyDown(int key){
		return g_Down[key];
	}
	static int g_KeyHit(int key){
		return g_Hits[key];
	}
	static void g_EnableKeyboard(){
		g_Typing=true;
	}
	static void g_DisableKeyboard(){
		g_Typing=false;
		g_Typed.clear();
	}
	// The next typed character, or 0 when there is none.
	static int g_GetChar(){
		Integer next=g_Typed.poll();
		return next==null ? 0 : next;
	}
	static float g_MouseX(){
		return g_PointerX;
	}
	static float g_MouseY(){
		return g_PointerY;
	}
	/**
	 * Only the left button exists here, and other buttons always read 0, unlike the engine, which
	 * reports the right and middle buttons.
	 */
	static int g_MouseDown(int button){
		return button==0 ? g_MouseButton : 0;
	}
	static int g_MouseHit(int button){
		return button==0 ? g_MouseHits : 0;
	}
	static int g_TouchDown(int finger){
		return finger==0 ? g_MouseButton : 0;
	}
	static float g_TouchX(int finger){
		return finger==0 ? g_PointerX : 0;
	}
	static float g_TouchY(int finger){
		return finger==0 ? g_PointerY : 0;
	}
	static int g_JoyDown(int button,int pad){
		return g_JoyButtons[pad][button];
	}
	/**
	 * Nothing in this stub counts into g_JoyHits, so JoyHit stays 0, unlike the engine, where it
	 * counts presses as KeyHit does.
	 */
	static int g_JoyHit(int button,int pad){
		return g_JoyHits[pad][button];
	}
	static float g_JoyX(int stick,int pad){
		return g_JoyXs[pad][stick];
	}
	static float g_JoyY(int stick,int pad){
		return g_JoyYs[pad][stick];
	}
	static float g_AccelX(){
		return g_AccelXs;
	}
	static float g_AccelY(){
		return g_AccelYs;
	}
}
