/*
 * Checks the rules under the jobs one at a time. Most tests set c_MyApp's fields or bb_input's
 * arrays directly and call one method or tick, rather than playing through the screens. They rely
 * on Play for a fresh game, and read the sprite list (image at 0, x and y at 1 and 2, frame at 6)
 * and the state file split on '|'.
 */
package com.RenveRex.NBC_I15;

import static com.RenveRex.NBC_I15.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

// The rules, branches and error paths that the jobs rest on.
class RulesTest{
	@Test
	void playKeyReadsTheKeyboardThePadsAndTheICadeEachTheirOwnWay(){
		start();
		// For button 10, controller -1 reads Z, controller 0 the space bar and controller 1 pad
		// 1's button 0. A key that counts for one controller doesn't count for another.
		bb_input.g_Press(Z);
		assertEquals(1,app.p_PlayKey(10,0,-1));
		assertEquals(0,app.p_PlayKey(10,0,0));
		bb_input.g_Release(Z);
		bb_input.g_Press(' ');
		assertEquals(1,app.p_PlayKey(10,0,0));
		bb_input.g_Release(' ');
		bb_input.g_JoyButtons[1][0]=1;
		assertEquals(1,app.p_PlayKey(10,0,1));
		assertEquals(0,app.p_PlayKey(10,0,-1));
		// A stick counts only where the caller allows it.
		bb_input.g_JoyXs[2][0]=0.5f;
		assertEquals(1,app.p_PlayKey(5,1,2));
		assertEquals(0,app.p_PlayKey(5,0,2));
		// With iCade on, Z no longer counts but ENTER does, and a value in m_but is returned as it
		// stands.
		bb_.g_iCadeControls=1;
		bb_input.g_Press(Z);
		assertEquals(0,app.p_PlayKey(10,0,-1));
		bb_input.g_Press(ENTER);
		assertEquals(1,app.p_PlayKey(10,0,-1));
		app.m_but[13]=2;
		assertEquals(2,app.p_PlayKey(13,1,-1));
	}

	// The glyph frames that p_Text queued, with their places.
	static float[][] glyphs(String text,int keyPadMouse){
		// p_CLS2D starts the sprite list over, so m_sprtup counts only this text's glyphs.
		app.p_CLS2D(0,0,0,1);
		app.m_KeyPadMouse=keyPadMouse;
		app.p_Text(100,50,text,1,1);
		float[][] out=new float[app.m_sprtup/15][];
		for(int n=0;n<out.length;n++){
			out[n]=new float[]{app.m_sprt[n*15+6],app.m_sprt[n*15+1],app.m_sprt[n*15+2]};
		}
		return out;
	}

	@Test
	void textCentresBreaksLinesAndDrawsButtonGlyphs(){
		start();
		// The pen starts half the width back, on the leading space that p_Text adds.
		float[][] ab=glyphs("AB",0);
		// Glyphs are 7 px apart: A at 100, B at 107.
		assertEquals('A'-32,ab[0][0]);
		assertEquals(100.0f,ab[0][1],0.01f);
		assertEquals(107.0f,ab[1][1],0.01f);
		// A new line starts one line step below the pen's start, a glyph left of the first letter.
		float[][] lines=glyphs("A\\nB",0);
		assertEquals(2,lines.length);
		assertEquals(lines[0][1]-7,lines[1][1],0.01f);
		assertEquals(lines[0][2]+10,lines[1][2],0.01f);
		// A ¬ before J draws a button glyph: frame 96+16 with m_KeyPadMouse 0, and 96 with 1.
		assertEquals(96+16,glyphs("\u00acJ",0)[0][0]);
		assertEquals(96,glyphs("\u00acJ",1)[0][0]);
		// A backslash at the end is a glyph of its own.
		assertEquals(2,glyphs("A\\",0).length);
	}

	@Test
	void badgesBoxListsTheBadgeAndItsIcon(){
		start();
		app.m_Badge[0]=true;
		app.m_BadgesOn=1;
		ticks(1);
		// Badge 0's icon, image 80, must be drawn at 80% of the 568 px width, 454.4, and at y 32.
		assertTrue(drawn(80,568*0.8f,32));
	}

	@Test
	void aBadChecksumResetsItsOwnBlockAlone(){
		start();
		app.m_Set[3]=2;
		app.m_Badge[40]=true;
		app.m_High[5]=77;
		app.m_High[15]=66;
		app.p_Save();
		String[] good=saved();
		// The settings', the badges' and table 0's checksums.
		for(int field:new int[]{25,34,55}){
			String[] bad=good.clone();
			bad[field]=String.valueOf(Integer.parseInt(bad[field])+1);
			save(bad);
			start(true);
			// Only the block with the bad checksum reverts. Table 1's m_High[15] and m_Set[5] stay
			// as they were every time.
			assertEquals(field==25 ? 0 : 2,app.m_Set[3]);
			assertEquals(1,app.m_Set[5]);
			assertEquals(field!=34,app.m_Badge[40]);
			assertEquals(field==55 ? 0 : 77,app.m_High[5]);
			assertEquals(66,app.m_High[15]);
		}
	}

	@Test
	void aNewScoreTakesItsRankDropsTheTenthAndLeadsTheLastList(){
		start();
		app.m_GameType=1;
		// The new 50 ranks after the two 50s already there, at index 3. The entries below it move
		// down one and the 4 falls off. The last list then takes 50 at its head and pushes the old
		// 7 to index 71.
		int[] top={100,50,50,10,9,8,7,6,5,4};
		System.arraycopy(top,0,app.m_High,0,10);
		app.m_High[70]=7;
		app.m_Score=50;
		app.p_LoadMenu();
		int[] ranked={100,50,50,50,10,9,8,7,6,5};
		for(int n=0;n<10;n++){
			assertEquals(ranked[n],app.m_High[n]);
		}
		assertEquals(50,app.m_High[70]);
		assertEquals(7,app.m_High[71]);
	}

	// Cells of player 1's trail left in the grid after it has driven into the top wall.
	static int trailAfterDeath(boolean toggleDeathRule){
		start();
		for(int n=0;n<6;n++){
			press(RIGHT);
		}
		press(ENTER);
		if(toggleDeathRule){
			press(C);
		}
		press(Z);
		until(13,5);
		// Reseeding after the countdown fixes the random draws for this round.
		bb_random.g_Seed=7;
		until(10,200);
		// UP turns player 1 toward the top wall. After 100 ticks it must have died (m_plr[28]) or
		// have m_plr[20] at 0.
		press(UP);
		ticks(100);
		assertTrue(app.m_plr[28]>0 || app.m_plr[20]==0);
		int cells=0;
		for(int cell:app.m_grid){
			cells+=cell==1 ? 1 : 0;
		}
		return cells;
	}

	@Test
	void theDeathRuleRemovesOrLeavesTheTrail(){
		// By default a death clears the trail. C on the join screen flips the rule, so that more
		// than 30 cells stay.
		assertEquals(0,trailAfterDeath(false));
		assertTrue(trailAfterDeath(true)>30);
	}

	@Test
	void joinScreenWrapsSettingsBlocksSharedCornersAndEmptiesToTheMenu(){
		start();
		press(ENTER);
		// LEFT on the row that two DOWNs reach wraps m_Set[3] round to 3.
		press(DOWN);
		press(DOWN);
		press(LEFT);
		assertEquals(3,app.m_Set[3]);
		// Pad 0 joins on the keyboard's corner: no start.
		pad(0,0);
		press(Z);
		assertEquals(15,app.m_GameMode);
		// X and then pad 0's button 1 take both players out, and with no one left the join screen
		// goes back to the menu.
		press(X);
		pad(0,1);
		assertEquals(1,app.m_GameMode);

		start();
		press(ENTER);
		// B and N together start a game of AI alone: no keyboard player, m_AIPlay 1, and straight
		// to the countdown.
		press(B,N);
		assertEquals(1,app.m_AIPlay);
		assertEquals(0,app.m_PlayerSet[0]);
		assertEquals(13,app.m_GameMode);
	}

	@Test
	void ouyaAsksBeforeQuittingAndSetsTheOverscanFromThePause(){
		start();
		// On Ouya, ESC on the menu opens a question (mode 4) instead of quitting. Z goes back to
		// the menu, and X at the question quits with the empty message.
		bb_.g_isOuya=1;
		press(ESC);
		assertEquals(4,app.m_GameMode);
		press(Z);
		assertEquals(1,app.m_GameMode);
		press(ESC);
		assertEquals("",assertThrows(RuntimeException.class,()->press(X)).getMessage());

		start();
		bb_.g_isOuya=1;
		press(ENTER);
		press(Z);
		until(10,300);
		press(ESC);
		assertEquals(1,app.m_Paused);
		// On Ouya, the pause box's N sets the overscan to 17, held both in m_Set[14] and in
		// bb_.g_overscan.
		press(N);
		assertEquals(17,app.m_Set[14]);
		assertEquals(17.0f,bb_.g_overscan);
	}

	@Test
	void onScreenPadPressesAButtonForOneFrame(){
		start();
		press(ENTER);
		bb_.g_OnScreenControls=1;
		// One tick lets the on-screen pad appear before it is touched.
		ticks(1);
		// The pad's right arrow, 32 px right of its centre at 64,256.
		bb_input.g_MouseAt(96,256);
		bb_input.g_MousePress();
		ticks(1);
		// The button is 1 while touched and 0 the tick after release. The touch has still moved
		// PlayerSet[1] to 5, as RIGHT does on the join screen.
		assertEquals(1,app.m_but[5]);
		bb_input.g_MouseRelease();
		ticks(1);
		assertEquals(0,app.m_but[5]);
		assertEquals(5,app.m_PlayerSet[1]);
	}

	@Test
	void tiltReadsAgainstTheLevelThatItsButtonSets(){
		start();
		bb_.g_AccelerometerControls=1;
		// A tilt of 0.5 reads as 0.5 until the level button at 24,296 takes 0.5 as the level,
		// after which the same tilt reads 0.
		bb_input.g_AccelXs=0.5f;
		ticks(1);
		assertEquals(0.5f,app.m_J_AX);
		click(24,296);
		assertEquals(0.5f,app.m_J_AX_Level);
		assertEquals(0.0f,app.m_J_AX,0.0001f);
	}
}
