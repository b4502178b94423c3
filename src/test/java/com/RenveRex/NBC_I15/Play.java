/*
 * Drives the game for the tests. start resets the globals that a test may change, builds a fresh
 * c_MyApp into app and ticks it to the menu. Every other helper then feeds input into bb_input or
 * ticks bb_app before the test reads app. Input helpers hold for one tick and release for two, so
 * each call is one hit.
 */
package com.RenveRex.NBC_I15;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

// Drives the game as the host runs it: a new game, ticks of the host loop, and presses on the
// stand-in's keys, mouse and pads.
final class Play{
	/**
	 * Key codes are in the engine's numbering, to which g_FromAwt maps AWT's Enter (10).
	 */
	static final int ENTER=13,ESC=27,LEFT=37,UP=38,RIGHT=39,DOWN=40,B=66,C=67,N=78,X=88,Z=90,F1=112,F2=113;
	static c_MyApp app;

	// A new game with the state kept from the last one or none, ticked past the loader until the
	// menu has slid in.
	static c_MyApp start(boolean keepState){
		// Statics outlive a test, and tests switch these on, so each start puts the build's values
		// back.
		bb_.g_DebugMode=0;
		bb_.g_isOuya=0;
		bb_.g_overscan=0;
		bb_.g_iCadeControls=0;
		bb_.g_HasMusicStream=1;
		bb_.g_OnScreenControls=0;
		bb_.g_AccelerometerControls=0;
		Arrays.fill(bb_input.g_Down,0);
		bb_input.g_EndUpdate();
		bb_input.g_MouseButton=0;
		for(int pad=0;pad<4;pad++){
			Arrays.fill(bb_input.g_JoyButtons[pad],0);
			Arrays.fill(bb_input.g_JoyXs[pad],0);
			Arrays.fill(bb_input.g_JoyYs[pad],0);
		}
		bb_input.g_AccelXs=0;
		bb_input.g_AccelYs=0;
		bb_input.g_DisableKeyboard();
		bb_audio.g_MusicState=0;
		Arrays.fill(bb_audio.g_ChannelPlaying,0);
		bb_app.g_Width=568;
		bb_app.g_Height=320;
		bb_app.g_Suspended=false;
		// A fixed seed makes every run draw the same numbers.
		bb_random.g_Seed=1234;
		if(!keepState){
			// createTempFile followed by delete leaves a fresh path with no file, so g_LoadState
			// returns "" and nothing is loaded. With keepState the path from the last start stays,
			// which is how a test reloads what it saved.
			try{
				File file=File.createTempFile("state",".txt");
				file.delete();
				file.deleteOnExit();
				bb_app.g_StateFile=file.getPath();
			}catch(IOException e){
				throw new IllegalStateException(e);
			}
		}
		bb_.g_Main();
		app=(c_MyApp)bb_app.g_App;
		app.p_OnCreate();
		ticks(52);
		return app;
	}
	static c_MyApp start(){
		return start(false);
	}
	// A round of the first game type, 8 players, the keyboard's on corner 1 and AI on the others.
	static c_MyApp round(){
		start();
		press(ENTER);
		press(Z);
		until(10,300);
		ticks(1);
		return app;
	}
	static void ticks(int count){
		for(int n=0;n<count;n++){
			bb_app.g_Tick();
		}
	}
	static void until(int mode,int limit){
		// The loop stops as soon as the mode is reached, so limit is only a ceiling. If it is
		// never reached, the assertion fails with the mode the game is stuck in.
		for(int n=0;n<limit && app.m_GameMode!=mode;n++){
			bb_app.g_Tick();
		}
		assertEquals(mode,app.m_GameMode);
	}
	// Holds the keys for one tick, then releases them for two: a screen that a press opens
	// takes its first tick before it unlocks its keys.
	static void press(int... keys){
		// All keys go down in the same tick, as RulesTest's B and N press needs.
		for(int key:keys){
			bb_input.g_Press(key);
		}
		bb_app.g_Tick();
		for(int key:keys){
			bb_input.g_Release(key);
		}
		ticks(2);
	}
	static void pad(int pad,int button){
		// Only the held state is set, and nothing counts a pad hit, so the game sees the button
		// only as down.
		bb_input.g_JoyButtons[pad][button]=1;
		bb_app.g_Tick();
		bb_input.g_JoyButtons[pad][button]=0;
		ticks(2);
	}
	// Window pixels; on the 568x320 window they are the game's own.
	static void click(float x,float y){
		// The pointer moves before the press so that the hit is read at x,y.
		bb_input.g_MouseAt(x,y);
		bb_input.g_MousePress();
		bb_app.g_Tick();
		bb_input.g_MouseRelease();
		ticks(2);
	}
	// Whether the last update queued the image (or glyph frame of the font, 90) at x,y.
	static boolean drawn(int image,float x,float y){
		// The sprite list is walked in strides of 15 floats, with half a pixel of slack on x and
		// y.
		for(int n=0;n<=app.m_sprtup-15;n+=15){
			if(app.m_sprt[n]==image && Math.abs(app.m_sprt[n+1]-x)<0.5f && Math.abs(app.m_sprt[n+2]-y)<0.5f){
				return true;
			}
		}
		return false;
	}
	static String[] saved(){
		try{
			// A missing file gives an empty array, so indexing it fails the test.
			return new String(Files.readAllBytes(Paths.get(bb_app.g_StateFile)),StandardCharsets.UTF_8).split("\\|");
		}catch(IOException e){
			return new String[0];
		}
	}
	static void save(String[] fields){
		try{
			Files.write(Paths.get(bb_app.g_StateFile),String.join("|",fields).getBytes(StandardCharsets.UTF_8));
		}catch(IOException e){
			throw new IllegalStateException(e);
		}
	}
}
