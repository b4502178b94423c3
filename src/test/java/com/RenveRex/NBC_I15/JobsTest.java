/*
 * Checks the game end to end. Each test starts it through Play, feeds keys, pad buttons, clicks
 * and window events into bb_input and bb_app, and ticks the host loop. It then reads c_MyApp's
 * fields, bb_audio's state, the state file, and the queued sprite list m_sprt, which holds 15
 * floats a sprite: image at 0, x and y at 1 and 2, height at 5, frame at 6. Game modes are read as
 * the game sets them: 1 is the menu, 15 the join screen, 13 the countdown and 10 a running round.
 */
package com.RenveRex.NBC_I15;

import static com.RenveRex.NBC_I15.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.jupiter.api.Test;

// One test a job of shared/jobs.md, each through the game as the host runs it.
class JobsTest{
	@Test
	void startLoadsEveryAssetBehindTheRingsAndOpensTheMenu(){
		start();
		// After start's 52 ticks the game must be on the menu, with the loader counter back at 0.
		assertEquals(1,app.m_GameMode);
		assertEquals(0,app.m_J_Loader);
		// 18 loader frames, each drawing the rings one step on.
		assertEquals(18*16,app.m_wr);
		// The runtime's loaders give null for a file missing from data/, so a failure here names
		// the slot whose file is absent.
		for(int image:new int[]{97,95,94,93,91,90,99,98,96,80}){
			assertNotNull(app.m_img[image],"image "+image);
		}
		for(int sound:new int[]{96,1,95,98,99,2,3,4}){
			assertNotNull(app.m_sfx[sound],"sfx "+sound);
		}
		// bb_audio keeps the c_Sound last played on each channel, so the path of channel 1's last
		// sound can be checked though nothing is heard.
		assertEquals("sfx/096.wav",bb_audio.g_ChannelSound[1].m_Path);
	}

	@Test
	void menuPicksAGameByKeyOrByThePlayButton(){
		start();
		// The first slot's scores are shown, not those of the type set before it.
		assertEquals(1,app.m_GameType);
		// DOWN moves the selection to 2, and ENTER on it opens the join screen for game type 6. A
		// controller of -1 is the one with which p_PlayKey reads the keyboard, as RulesTest shows.
		press(DOWN);
		assertEquals(2,app.m_MenuSelect);
		press(ENTER);
		assertEquals(15,app.m_GameMode);
		assertEquals(6,app.m_GameType);
		assertEquals(-1,app.m_PrimaryController);
		assertEquals(1,app.m_PlayerSet[0]);
		assertEquals(0,app.m_PlayerSet[10]);

		start();
		// The click is 70 px left of and 48 px above the bottom-right corner of the 568x320
		// window, where the play button is. Choosing by mouse must set m_KeyPadMouse to 2.
		click(568-70,320-48);
		assertEquals(15,app.m_GameMode);
		assertEquals(2,app.m_KeyPadMouse);
		assertEquals(1,app.m_PlayerSet[0]);
		// The mouse player's own corner box starts: the arena is laid and counts down.
		click(56,48);
		assertEquals(13,app.m_GameMode);
	}

	@Test
	void joinScreenWalksTheCornersChangesTheSettingsAndStarts(){
		start();
		press(ENTER);
		// On the join screen RIGHT steps PlayerSet[1] by 3 (5 to 8) and LEFT steps it back.
		press(RIGHT);
		assertEquals(5,app.m_PlayerSet[1]);
		press(RIGHT);
		assertEquals(8,app.m_PlayerSet[1]);
		press(LEFT);
		assertEquals(5,app.m_PlayerSet[1]);
		// RIGHT on the row that two DOWNs reach must set m_Set[6] to 2, with m_Set[3] reading 1.
		press(DOWN);
		press(DOWN);
		press(RIGHT);
		assertEquals(2,app.m_Set[6]);
		assertEquals(1,app.m_Set[3]);
		press(Z);
		assertEquals(13,app.m_GameMode);
	}

	@Test
	void roundSteersKillsCreditsTheLastToDieAndEndsAtTheWinnerTarget(){
		start();
		// These are the same six presses before ENTER that RulesTest.trailAfterDeath makes.
		for(int n=0;n<6;n++){
			press(RIGHT);
		}
		press(ENTER);
		// Pad 0 joins and takes corner 2; the keyboard keeps corner 1.
		pad(0,0);
		pad(0,10);
		assertEquals(2,app.m_PlayerSet[11]);
		// DOWN, DOWN, LEFT takes m_Set[3] to 3 and DOWN, RIGHT takes m_Set[4] to 1. The 3 is the
		// target that the last assertion reaches.
		press(DOWN);
		press(DOWN);
		press(LEFT);
		press(DOWN);
		press(RIGHT);
		assertEquals(3,app.m_Set[3]);
		assertEquals(1,app.m_Set[4]);
		press(Z);
		// The countdown must begin within 5 ticks and the round within 200 more.
		until(13,5);
		until(10,200);
		// m_plr[25] is player 1's heading. LEFT gives 1 and DOWN gives 2, but UP, straight back
		// against DOWN, leaves it at 2.
		press(LEFT);
		assertEquals(1.0f,app.m_plr[25]);
		press(DOWN);
		assertEquals(2.0f,app.m_plr[25]);
		press(UP);
		assertEquals(2.0f,app.m_plr[25]);
		// The downward segment is drawn from its top cell to its head.
		int line=(int)app.m_plr[30];
		boolean covered=false;
		for(int n=0;n<=app.m_sprtup-15;n+=15){
			covered|=app.m_sprt[n]==-3717 && app.m_sprt[n+2]==app.m_line[line+2]-0.5f && app.m_sprt[n+5]==app.m_line[line+4]-app.m_line[line+2]+2;
		}
		assertTrue(covered);
		// Player 1 keeps heading down until m_plr[28] turns nonzero, which the test takes as its
		// death. It must die with m_plr[22] within 1 of 311.
		for(int n=0;n<200 && app.m_plr[28]==0;n++){
			ticks(1);
		}
		assertTrue(app.m_plr[28]>0);
		assertEquals(311.0f,app.m_plr[22],1.0f);
		// The first round's end (mode 16) must give index 2 one point and index 1 none.
		until(16,600);
		assertEquals(0,app.m_KeepScore[1]);
		assertEquals(1,app.m_KeepScore[2]);
		// Rounds repeat until index 2 reaches the target of 3, and the game then goes back to the
		// menu.
		until(1,3000);
		assertEquals(3,app.m_KeepScore[2]);
	}

	@Test
	void pauseStopsTheRoundAndTheMusicThenResumesOrEnds(){
		round();
		// After 10 ticks m_PausedIn must be at least 160 and the music paused (bb_audio state 2).
		// Z then resumes both.
		press(ESC);
		ticks(10);
		assertEquals(1,app.m_Paused);
		assertTrue(app.m_PausedIn>=160);
		assertEquals(2,bb_audio.g_MusicState);
		press(Z);
		ticks(10);
		assertEquals(0,app.m_Paused);
		assertEquals(1,bb_audio.g_MusicState);
		// ESC, LEFT, Z ends the game from the pause box and clears the pause.
		press(ESC);
		press(LEFT);
		press(Z);
		assertEquals(1,app.m_EndofGame);
		assertEquals(0,app.m_Paused);
	}

	@Test
	void gameOverRecordsTheScoreAndSaves(){
		round();
		press(ESC);
		press(LEFT);
		// The score is set just before quitting so that game over has something to rank.
		app.m_Score=500;
		press(Z);
		// The game must pass through mode 2 within 100 ticks and reach the menu within 2 more. By
		// then the music is stopped and 500 is in m_High at 60 and 130 and in the state file.
		until(2,100);
		until(1,2);
		assertEquals(0,bb_audio.g_MusicState);
		assertEquals(500,app.m_High[60]);
		assertEquals(500,app.m_High[130]);
		// Table 6 starts after 26 settings, 9 badge fields and six tables of 21.
		assertEquals("500",saved()[35+6*21]);
		assertEquals("500",saved()[35+6*21+1]);
	}

	@Test
	void optionsCycleTheSoundFlipTheICadeOnceAndSaveOnClose(){
		round();
		press(ESC);
		// RIGHT then Z on the pause box opens the options, and 30 ticks pass before DOWN picks the
		// sound row.
		press(RIGHT);
		press(Z);
		assertEquals(1,app.m_OptionsOn);
		ticks(30);
		press(DOWN);
		int[] sound={2,3,0,1};
		int[] music={0,1,0,1};
		// Each ENTER steps m_Set[5] 2, 3, 0, 1 while the music toggles off and on. Four presses
		// therefore end with the setting back at 1 and the music playing.
		for(int n=0;n<4;n++){
			press(ENTER);
			assertEquals(sound[n],app.m_Set[5]);
			assertEquals(music[n],app.m_J_MusicPlaying);
		}
		press(DOWN);
		// ENTER is held for 6 ticks, yet the iCade switch must flip only once, because g_Press
		// counts a hit only when the key was up.
		bb_input.g_Press(ENTER);
		ticks(6);
		bb_input.g_Release(ENTER);
		ticks(1);
		assertEquals(1,bb_.g_iCadeControls);
		// UP, UP, ENTER closes the options, and the state file is written as they close.
		press(UP);
		press(UP);
		press(ENTER);
		assertEquals(0,app.m_OptionsOn);
		assertEquals("1",saved()[5]);
	}

	@Test
	void creditsFlyInShowTheCreditTextAndClose(){
		start();
		// N opens the credits, and after 30 ticks m_CreditsIn has counted to 30.
		press(N);
		ticks(30);
		assertEquals(30,app.m_CreditsIn);
		// Each letter must be queued as a glyph of the font image 90 with frame letter-32, so 'A'
		// (65) is frame 33. Spaces are not looked for.
		for(String line:new String[]{bb_.g_CreditText[0],bb_.g_CreditText[1]}){
			for(char letter:line.replace(" ","").toCharArray()){
				boolean shown=false;
				for(int n=0;n<=app.m_sprtup-15;n+=15){
					shown|=app.m_sprt[n]==90 && app.m_sprt[n+6]==letter-32;
				}
				assertTrue(shown,line+": "+letter);
			}
		}
		press(Z);
		assertEquals(0,app.m_CreditsOn);
	}

	@Test
	void savedStateLoadsBackInANewGame(){
		start();
		app.m_Set[3]=2;
		app.m_Badge[40]=true;
		app.m_High[5]=77;
		app.m_High[75]=9;
		// start(true) keeps g_StateFile, so the new game loads back what p_Save wrote.
		app.p_Save();
		start(true);
		assertEquals(2,app.m_Set[3]);
		assertTrue(app.m_Badge[40]);
		assertEquals(77,app.m_High[5]);
		assertEquals(9,app.m_High[75]);
	}

	@Test
	void escOnTheMenuAndTheWindowsCloseQuit(){
		start();
		// bb_std_lang.error with an empty message is the game's quit, which the window's timer
		// turns into exit 0.
		assertEquals("",assertThrows(RuntimeException.class,()->press(ESC)).getMessage());
		start();
		// A hit on key 432 is what the window's close button adds, so this runs the close path
		// without a window.
		bb_input.g_Hits[432]=1;
		assertEquals("",assertThrows(RuntimeException.class,()->ticks(1)).getMessage());
	}

	@Test
	void losingTheWindowPausesTheRoundAndSavesUntilItComesBack(){
		round();
		// p_OnSuspend must pause the round, drop the update rate to 5 and write the state file.
		// g_Resume restores 60 but leaves the pause for the player to end.
		bb_app.g_Suspend();
		assertEquals(1,app.m_Paused);
		assertEquals(160,app.m_PausedIn);
		assertEquals(5,bb_app.g_UpdateRate);
		assertTrue(Files.exists(Paths.get(bb_app.g_StateFile)));
		bb_app.g_Resume();
		assertEquals(60,bb_app.g_UpdateRate);
		assertEquals(1,app.m_Paused);
	}

	@Test
	void iCadeLettersPressAndReleaseButtons(){
		start();
		// g_Type queues only while typing is on, and start turns typing off, so the letters reach
		// the game only after p_iCade(1). 'w' then holds m_but[0] at 2, which p_PlayKey reads as
		// pressed, and 'e' lets it go.
		app.p_iCade(1);
		bb_input.g_Type('w');
		ticks(1);
		assertEquals(2,app.m_but[0]);
		assertEquals(1,app.p_PlayKey(0,1,-1));
		bb_input.g_Type('e');
		ticks(1);
		assertEquals(0,app.m_but[0]);
	}

	@Test
	void debugKeysShowTheFrameRateAndHideThePauseButton(){
		round();
		// In a round image 97, the pause button, is drawn at 16,16. F1 adds frame-rate text at
		// 23,309, and F2 hides image 97.
		assertTrue(drawn(97,16,16));
		assertFalse(drawn(90,23,309));
		press(F1);
		assertTrue(drawn(90,23,309));
		press(F2);
		assertFalse(drawn(97,16,16));
	}

	@Test
	void screenFitKeepsTheDesignScaleUniform(){
		start();
		// With a 568x320 window and a 480x320 design, the uniform scale comes from the heights,
		// 320/320 = 1, so the logical width follows the window: 568, then 480 once the window
		// narrows.
		assertEquals(568.0f,bb_.g_jscrw,0.01f);
		assertEquals(320.0f,bb_.g_jscrh,0.01f);
		bb_app.g_Width=480;
		ticks(1);
		assertEquals(480.0f,bb_.g_jscrw,0.01f);
		assertEquals(320.0f,bb_.g_jscrh,0.01f);
	}
}
