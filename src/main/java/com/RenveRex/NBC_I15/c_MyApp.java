/*
 * Runs an arena game where up to eight players, human or computer-steered, move one grid cell per
 * step in four directions, leave trails of occupied cells and drop out on entering an occupied
 * cell. p_OnUpdate runs each tick: it turns pointer, touch, key, joystick and on-screen pad input
 * into virtual coordinates and latch fields, then calls the screen method chosen by m_GameMode.
 * Every screen starts with p_CLS2D and queues its drawing into m_sprt, and p_OnRender later clears
 * the device and replays that queue scaled to device pixels. Settings, badges and scores persist
 * through p_Save and p_Load as checksummed pipe-separated text.
 */
package com.RenveRex.NBC_I15;

/**
 * Holds the per-frame draw state, a queue of sprite records, touch points and sound channels, and
 * turns input into 0/1 press tests.
 *
 * Font metrics sit in m_imgd in groups of three per font: index font*3 is the horizontal advance
 * and font*3+1 is the line step.
 *
 * Game state lives in the m_ fields and is shared by every method. m_k, m_p, m_t, m_h and m_n act
 * as scratch values between loops.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	/**
	 * Input style: 0 keyboard, 1 controller, 2 pointer. p_Text adds 16 to escaped button glyph
	 * frames when it is 0, p_OnUpdate forces 1 when g_isOuya is 1, and p_LoadGame joins the
	 * pointer block only when it is 2.
	 */
	int m_KeyPadMouse=0;
	int m_J_Fullscreen=0;
	/**
	 * Set to 1 once p_Loader has played sound 96 at its fourth step, so later reloads stay silent.
	 */
	int m_FirstLoad_Jingle=0;
	/**
	 * Screen selector read by p_OnUpdate. Values below 10 are menu-side screens and 10 and above
	 * belong to a running game; p_OnSuspend and p_OnResume use that split to decide whether the
	 * pause panel is shown.
	 */
	int m_GameMode=0;
	/**
	 * Device size seen on the last render; p_OnRender restarts the asset loader when either value
	 * changes.
	 */
	int m_J_WW=0;
	int m_J_WH=0;
	/**
	 * Accelerometer calibration level; tilt is measured relative to these values.
	 */
	float m_J_AX_Level=.0f;
	float m_J_AY_Level=.0f;
	/**
	 * Clear colour and alpha that p_OnRender paints over the whole device before replaying the
	 * queue; p_CLS2D sets them when its first argument is above -3717.
	 */
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	/**
	 * Asset density tier, 1, 2 or 4, chosen from device size; image file names get an -hd or -hd2
	 * suffix and frame sizes are multiplied by it.
	 */
	int m_J_Retina=0;
	/**
	 * Reciprocal of m_J_Retina; p_OnRender multiplies image scale by it, so a 2x or 4x asset
	 * covers the same virtual area as a 1x one.
	 */
	float m_J_RetinaD=.0f;
	/**
	 * Image slots by number; p_Loader fills fixed slots such as 90 font, 93 logo, 94 d-pad, 95
	 * buttons, 96 particles and 97 icons.
	 */
	c_Image[] m_img=new c_Image[100];
	/**
	 * For images the width and height here are already multiplied by m_J_Retina; p_Button and
	 * p_Button0 scale them back with m_J_RetinaD to get a hit box in virtual pixels.
	 */
	int[] m_imgd=new int[300];
	/**
	 * Image slot p_Text uses as the current font.
	 */
	int m_J_Font=0;
	/**
	 * Loader step: 0 when idle, otherwise the next step p_Loader handles; p_Reload and a device
	 * resize set it to 1.
	 */
	int m_J_Loader=0;
	/**
	 * On the menu it is the highlighted item 1..7; p_LoadGame turns it into 8 minus that, and from
	 * then on the number of player slots is m_GameType+1. Example: menu item 1 becomes 7, giving 8
	 * slots.
	 */
	int m_GameType=0;
	/**
	 * Menu slide-in offset, rising from -32 to 0 one step per frame; p_InGame holds it at -32 so
	 * the menu slides in again after a game.
	 */
	int m_MenuIn=0;
	int m_ToSprites=0;
	/**
	 * Pause state: m_Paused shows the pause panel, m_PausedMove is 1 while the panel slides in and
	 * -1 while it slides out, and m_PausedIn is the panel's y position.
	 */
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	/**
	 * Toast queue for p_ShowBadges: slot b shows badge id m_BadgeGet[b] while m_BadgeTick[b] is
	 * above 0.
	 */
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	/**
	 * Badge earned flags; p_Save packs them into 8 ints of 32 bits each.
	 */
	boolean[] m_Badge=new boolean[256];
	/**
	 * Virtual button states by action number for 0..15, plus 16, 17 and 19 for the back actions. 1
	 * means pressed this tick by the on-screen pad and is cleared after one update; 2 means held
	 * from the p_iCade character stream until its release letter arrives.
	 */
	int[] m_but=new int[20];
	/**
	 * Persistent settings: 2 death rule, 3 speed, 4 win target, 5 sound mode, 6 cursor row in
	 * player select, 10 and 11 d-pad x and height from the bottom, 12 d-pad size in tenths, 14
	 * overscan.
	 */
	int[] m_Set=new int[25];
	/**
	 * Score tables: m_High[type*10+rank] holds the best ten per game type and
	 * m_High[type*10+rank+70] the last ten, newest first, with type being m_GameType-1.
	 */
	int[] m_High=new int[350];
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	/**
	 * Channel numbers handed to the audio calls; p_OnCreate fills it with 0..32 so slot and
	 * channel match.
	 */
	int[] m_chan=new int[33];
	/**
	 * Render timing: time of the last render, the instant frame rate, and a running average
	 * weighted 9 to 1 toward the old value.
	 */
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	/**
	 * Virtual-to-device scale; p_OnRender sets both to the same value and p_OnUpdate divides
	 * pointer positions by them.
	 */
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_r=0;
	/**
	 * 1 when the virtual screen is wider than tall, 0 otherwise.
	 */
	int m_Orientation=0;
	/**
	 * Number of floats queued in m_sprt this frame, always a multiple of 15.
	 */
	int m_sprtup=0;
	/**
	 * Draw queue of 15-float entries: 0 image slot or shape code, 1 and 2 position, 3 rotation, 4
	 * and 5 scale or size, 6 frame, 7 alpha, 10 to 12 colour, 13 blend.
	 */
	float[] m_sprt=new float[75000];
	int m_a=0;
	/**
	 * When 1, the in-game pause button is neither drawn nor tested.
	 */
	int m_ScreenshotMode=0;
	/**
	 * 1 while a music stream started by p_PlayTune is playing.
	 */
	int m_J_MusicPlaying=0;
	/**
	 * Update timing, kept the same way as the render timing fields.
	 */
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	/**
	 * Pointer position in virtual coordinates this update and the previous one; the difference
	 * drives drag scrolling in the menu and badge list.
	 */
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	/**
	 * m_md is mouse button 0, m_mdAll is set by the mouse or any touch, m_mdAll2 is the mouse hit
	 * count this update.
	 */
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	/**
	 * Per touch point: down flag and virtual position; positions hold -3717 while the point is up
	 * so hit tests fail.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	/**
	 * Debounce latches: once a screen acts on a pointer or key press it sets m_mdis or m_kdis to
	 * 1, and p_OnUpdate clears them only after the pointer is released or no action is held, so
	 * one press acts once. m_mdis 2 marks a menu drag.
	 */
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	/**
	 * Overlay flags; each screen checks all three before taking input, so only one overlay reacts
	 * at a time.
	 */
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	/**
	 * Clip rectangle that p_CLS2D sets to the virtual screen.
	 */
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	/**
	 * Current draw state copied into each queued entry. m_J_Rot holds the negated angle given to
	 * p_SetRot.
	 */
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	/**
	 * Width of the menu's right-hand score bar.
	 */
	float m_BarWide=.0f;
	int m_o=0;
	/**
	 * Loaded sounds by number; p_PlaySFX skips an empty slot.
	 */
	c_Sound[] m_sfx=new c_Sound[100];
	/**
	 * Last channel index used by p_PlaySFX, cycling through 0..23.
	 */
	int m_LChan=0;
	/**
	 * Badge list scroll position and the value it eases toward.
	 */
	float m_BadgesScr=.0f;
	float m_BadgesAimScr=.0f;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	/**
	 * Highlighted menu item: 0 quit (only with g_isOuya), 1..7 game types, 8 options.
	 */
	int m_MenuSelect=0;
	/**
	 * Rotation counter for the cog icon, advanced while menu item 8 is selected, while paused and
	 * while the options box is open.
	 */
	float m_CogSpin=.0f;
	/**
	 * Menu scroll physics: m_MenuPush is the pointer drag per frame, m_MenuAccel the velocity
	 * added to the aim, m_MenuScrollAim the target and m_MenuScroll the eased position.
	 */
	float m_MenuPush=.0f;
	float m_MenuScrollAim=.0f;
	float m_MenuAccel=.0f;
	float m_MenuScroll=.0f;
	/**
	 * 1 lays menu items in a column, 0 in a row along the bottom; it is 1-m_Orientation.
	 */
	int m_MenuOrientation=0;
	int m_y=0;
	int m_x=0;
	int m_j=0;
	int m_k=0;
	int m_d=0;
	/**
	 * Item chosen explicitly by tap or key; while non-zero the nearest-item snap in p_Menu is held
	 * off until the scroll settles.
	 */
	int m_MenuFocus=0;
	/**
	 * Controller that started the game: -1 for keyboard or 0..3.
	 */
	int m_PrimaryController=0;
	/**
	 * Highlighted row in the options box; 0 is the close cog.
	 */
	int m_OptionsSelect=0;
	int m_u=0;
	/**
	 * Score that p_LoadMenu files into the tables.
	 */
	int m_Score=0;
	/**
	 * Spinner angle in degrees, advanced 16 per p_WaitStart call.
	 */
	int m_wr=0;
	/**
	 * Camera offset and its target; p_Game eases the offset toward the target by an eighth per
	 * frame and p_DoParticles subtracts it from particle positions.
	 */
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	/**
	 * Player state, 20 floats per slot n (1..8) from n*20: +0 ink id (0 gone), +1/+2 cell, +5
	 * direction (1 +x, 2 +y, 3 -x, 4 -y), +8 death timer, +10 current segment offset, +11..+14
	 * free run per direction, +15 controller or negative AI look distance, +16 AI turn cooldown.
	 * Indices 450-499 hold round counters.
	 */
	float[] m_plr=new float[512];
	/**
	 * Highest star index; p_DoStars and p_ResetStars loop up to and including it, so 100 means 101
	 * stars.
	 */
	int m_MostStars=100;
	/**
	 * Stars, 10 floats each: +0 frame, +1/+2 position, +3 speed that also serves as alpha, +5
	 * angle, +6 spin.
	 */
	float[] m_Star=new float[5100];
	/**
	 * Virtual stick output in -1..1 from p_AnalogueControl; m_mcx and m_mcy are the stick centre,
	 * with m_mcx -1 while no press is active.
	 */
	float m_ControlX=.0f;
	float m_ControlY=.0f;
	int m_mcx=0;
	int m_mcy=0;
	float m_ControlX2=.0f;
	float m_ControlY2=.0f;
	/**
	 * 1 when the round was started with every slot computer-steered.
	 */
	int m_AIPlay=0;
	/**
	 * Players still present, recounted on every step in p_Game.
	 */
	int m_alive=0;
	int m_p=0;
	/**
	 * Highest particle index, looped inclusively like m_MostStars.
	 */
	int m_MostParticles=250;
	/**
	 * Particles, 10 floats each: +0 type (0 free), +1/+2 position, +3/+4 velocity, +5 angle, +6
	 * spin, +7 remaining life used as alpha, +8 ink, +9 frame or displayed number.
	 */
	float[] m_Part=new float[5100];
	/**
	 * Brightness factor per ink id used when drawing trail segments.
	 */
	float[] m_fade=new float[32];
	/**
	 * Occupancy grid indexed y*1000+x: 0 empty, 100 arena wall, otherwise the ink id of the trail
	 * there. Any value above 0 kills a player moving into it.
	 */
	int[] m_grid=new int[1000000];
	/**
	 * Trail segments, 10 ints each: +0 direction (0 unused), +1/+2 start, +3/+4 end, +5 ink.
	 * p_NewLine uses records 0..4000 as a ring.
	 */
	int[] m_line=new int[51000];
	int m_e=0;
	int m_q=0;
	/**
	 * Set to 1 by the pause menu's quit; it freezes movement in p_Game and lets p_GameOver run.
	 */
	int m_EndofGame=0;
	/**
	 * Index of the last segment record handed out by p_NewLine.
	 */
	int m_linecount=0;
	/**
	 * 1 from arena preparation until fewer than two players remain, so the tune is stopped once.
	 */
	int m_IsPlaying=0;
	/**
	 * Rounds won per player slot.
	 */
	int[] m_KeepScore=new int[64];
	/**
	 * Displayed score, eased toward m_Score by a sixth per frame.
	 */
	int m_ShowScore=0;
	/**
	 * Keyboard highlight in the pause panel: -1 quit, 0 resume, 1 options.
	 */
	int m_PausedMenu=0;
	/**
	 * Game-over overlay progress; counts up in play after a quit and down again on the menu.
	 */
	int m_Ending=0;
	// Each controller (-1..3) owns 10 slots starting at (k + 1) * 10: +0 joined, +1 chosen button, +5 input lock.
	int[] m_PlayerSet=new int[100];
	int m_f=0;
	int m_i=0;
	/**
	 * Credits box slide-in, 0..30, and its tile grid size in columns and rows.
	 */
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_z=0;
	/**
	 * Credits text scroll: pixel offset within a line and index of the first line shown.
	 */
	float m_credscrA=.0f;
	int m_credscrB=0;
	/**
	 * Options box slide-in, 0..30, and the box's own press latches, kept apart from m_kdis and
	 * m_mdis, which the box holds at 1 while open.
	 */
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	/**
	 * On-screen d-pad centre and scale, derived each update from m_Set[10..12].
	 */
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	/**
	 * Accelerometer reading relative to the calibration level, and its smoothed value.
	 */
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
	/**
	 * Runs the base initialiser and returns this so construction can be chained.
	 */
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Loads image slot i at the current density. Example at m_J_Retina 2: "common/icons" with
	 * 32x32 frames becomes "common/icons-hd.png" loaded with 64x64 frames and 16 cells, and m_imgd
	 * for that slot becomes 64, 64, 16. m_J_Retina must already be set, as p_Reload and p_Loader
	 * do first.
	 */
	public final int p_LoadImg(int i,String path,int wid,int hig,int cells,int flags){
		if(m_J_Retina==2){
			path=path+"-hd";
		}
		if(m_J_Retina==4){
			path=path+"-hd2";
		}
		path=path+".png";
		m_img[i]=null;
		m_img[i]=bb_graphics.g_LoadImage2(path,m_J_Retina*wid,m_J_Retina*hig,cells,flags);
		m_imgd[i*3]=m_J_Retina*wid;
		m_imgd[i*3+1]=m_J_Retina*hig;
		m_imgd[i*3+2]=cells;
		return 0;
	}
	/**
	 * Loads a 128-cell glyph sheet of 16x16 frames scaled by density but stores the unscaled
	 * advance and line step, so text layout stays in virtual pixels at every density. The loaded
	 * slot becomes the current font.
	 */
	public final int p_LoadFont(int i,String path,int wid,int hig){
		if(m_J_Retina==2){
			path=path+"-hd";
		}
		if(m_J_Retina==4){
			path=path+"-hd2";
		}
		path=path+".png";
		m_img[i]=bb_graphics.g_LoadImage2(path,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[i*3]=wid;
		m_imgd[i*3+1]=hig;
		m_imgd[i*3+2]=128;
		m_J_Font=i;
		return 0;
	}
	/**
	 * Picks the density tier: either device side above 630 gives 2, above 1230 gives 4, else 1.
	 * Example: 1280x720 passes both tests and ends at 4 with m_J_RetinaD 0.25. It then loads the
	 * logo and font that p_WaitStart draws and sets m_J_Loader to 1, so the remaining assets load
	 * one per tick.
	 */
	public final int p_Reload(){
		m_J_CLS_R=.0f;
		m_J_CLS_G=.0f;
		m_J_CLS_B=.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=.25f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	/**
	 * Reads the saved string in the order p_Save writes it: 25 settings and a checksum, 8 badge
	 * words and a checksum, then score groups of 20 numbers and a checksum. Each section is read
	 * only if enough fields remain, and a bad checksum resets only that section. A non-numeric
	 * field makes Integer.parseInt throw NumberFormatException, which this method does not catch.
	 */
	public final int p_Load(){
		String save=bb_app.g_LoadState();
		int check=0;
		String[] fields=bb_std_lang.split(save,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(save);
		}
		// The settings checksum is the sum of value times index, so field 0 never affects it.
		// Example: m_Set[5]=1 and m_Set[10]=64 with the rest 0 give 5+640=645.
		if(bb_std_lang.length(fields)>24){
			m_n=0;
			while(m_n<=24){
				m_Set[m_n]=Integer.parseInt(fields[m_n].trim());
				check=check+m_Set[m_n]*m_n;
				m_n=m_n+1;
			}
			m_c=m_c+25;
			m_v=Integer.parseInt(fields[m_c].trim());
			m_c=m_c+1;
			if(check==m_v){
				bb_std_lang.print("Settings Loaded");
			}
			// On a mismatch settings fall back to all zero with sound mode m_Set[5] set to 1.
			if(check!=m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				m_n=0;
				while(m_n<=24){
					m_Set[m_n]=0;
					m_n=m_n+1;
				}
				m_Set[5]=1;
			}
			m_v=0;
		}
		// These clamps apply whether or not settings loaded: d-pad position at least 64, a size
		// below 8 becomes 10, an overscan below 1 becomes 64.
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;
		}
		// With g_isOuya 1 the stored overscan is applied; otherwise overscan is forced to 0 and
		// stored as 1.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0;
		}
		// Badge words: bit b of word w is badge b+w*32. Example: word 0 with value 5 sets badges 0
		// and 2. The checksum is the plain sum of the eight words.
		if(bb_std_lang.length(fields)>m_c+8){
			check=0;
			m_w=0;
			while(m_w<=7){
				m_v=Integer.parseInt(fields[m_c+m_w].trim());
				m_b=0;
				while(m_b<=31){
					m_Badge[m_b+m_w*32]=(((m_v>>m_b)&1)!=0);
					m_b=m_b+1;
				}
				check=check+m_v;
				m_w=m_w+1;
			}
			m_c=m_c+8;
			m_v=Integer.parseInt(fields[m_c].trim());
			m_c=m_c+1;
			if(check==m_v){
				bb_std_lang.print("Badges Loaded");
			}
			if(check!=m_v){
				bb_std_lang.print("Badge Checksum Invalid");
				m_b=0;
				while(m_b<=255){
					m_Badge[m_b]=false;
					m_b=m_b+1;
				}
			}
		}
		// Reads score groups 0..6 only. Each group interleaves top and last entries, rank h at
		// offsets 2h and 2h+1; the checksum weights a top entry by h+4 and a last entry by g+h+3,
		// so group 0 rank 0 adds top*4 plus last*3.
		m_g=0;
		while(m_g<=6){
			if(bb_std_lang.length(fields)>m_c+20){
				check=0;
				m_h=0;
				while(m_h<=9){
					m_High[m_g*10+m_h]=Integer.parseInt(fields[m_c+m_h*2].trim());
					check=check+m_High[m_g*10+m_h]*(m_h+4);
					m_High[m_g*10+m_h+70]=Integer.parseInt(fields[m_c+m_h*2+1].trim());
					check=check+m_High[m_g*10+m_h+70]*(m_g+m_h+3);
					m_h=m_h+1;
				}
				m_c=m_c+20;
				m_v=Integer.parseInt(fields[m_c].trim());
				m_c=m_c+1;
				if(check==m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Loaded");
				}
				if(check!=m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Checksum Invalid");
					m_h=0;
					while(m_h<=9){
						m_High[m_g*10+m_h]=0;
						m_High[m_g*10+m_h+70]=0;
						m_h=m_h+1;
					}
				}
			}
			m_g=m_g+1;
		}
		return 0;
	}
	/**
	 * Sets start-up defaults, then p_Load overwrites them with saved values, so the order of the
	 * two matters. The overscan of 64 set for g_isOuya is replaced by the saved m_Set[14] in
	 * p_Load. Only m_Badge 0..127 and m_High 0..70 are cleared here; other entries keep their
	 * initial zeroes.
	 */
	@Override
	public final int p_OnCreate(){
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64;
			m_KeyPadMouse=1;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_GameMode=1;
		// 60 updates per second; p_OnSuspend lowers this to 5 and p_OnResume restores it.
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_app.g_DeviceWidth();
		m_J_WH=bb_app.g_DeviceHeight();
		m_J_AX_Level=.0f;
		m_J_AY_Level=.0f;
		p_Reload();
		m_GameType=2;
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		m_n=0;
		while(m_n<=14){
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=127){
			m_Badge[m_n]=false;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=18){
			m_but[m_n]=0;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=24){
			m_Set[m_n]=0;
			m_n=m_n+1;
		}
		m_Set[5]=1;
		m_n=0;
		while(m_n<=70){
			m_High[m_n]=0;
			m_n=m_n+1;
		}
		p_Load();
		m_n=0;
		while(m_n<=32){
			m_chan[m_n]=m_n;
			m_n=m_n+1;
		}
		return 0;
	}
	@Override
	public final int p_OnRender(){
		// Frame rate from the gap since the last render: a 16 ms gap gives 1000/16 = 62. A zero
		// gap keeps the previous value instead of dividing by zero.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		}
		// Integer running average: with 60 stored and 62 measured, (540+62)/10 gives 60.
		m_fpsra=(9*m_fpsra+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// Clears by filling a rectangle one pixel beyond every device edge in the clear colour.
		bb_graphics.g_DrawRect(-1,-1,bb_app.g_DeviceWidth()+2,bb_app.g_DeviceHeight()+2);
		bb_graphics.g_SetColor(255,255,255);
		bb_graphics.g_SetAlpha(1.0f);
		// A size change restarts the loader, which recomputes the density tier and reloads images
		// to match the new size.
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		if(m_J_WW==1920 && m_J_WH!=1080){

		}
		// Per-axis scale that fits the virtual screen (g_rawscrw by g_rawscrh) inside the device
		// minus overscan on both sides.
		m_scaleX=(bb_app.g_DeviceWidth()-bb_.g_overscan*2)/bb_.g_rawscrw;
		m_scaleY=(bb_app.g_DeviceHeight()-bb_.g_overscan*2)/bb_.g_rawscrh;
		float scf=bb_app.g_DeviceWidth()/bb_.g_rawscrw;
		float scf2=bb_app.g_DeviceHeight()/bb_.g_rawscrh;
		m_r=1;
		// The checks below keep the smaller of the two scales for both axes; the first test only
		// matters when they are equal. Example: raw 480x320 on 1280x720 with no overscan gives
		// 2.67 and 2.25, so m_r is 2 and both scales become 2.25.
		if(bb_math.g_Abs2(m_scaleY-1)<bb_math.g_Abs2(m_scaleX-1)){
			m_r=2;
		}
		if(m_scaleX>m_scaleY){
			m_r=2;
		}
		if(m_scaleY>m_scaleX){
			m_r=1;
		}
		// The virtual size is then widened to the whole device at that factor, so in the example
		// g_jscrw becomes 1280/2.25 = 568.9 and g_jscrh stays 320.
		if(m_r==2){
			m_scaleX=m_scaleY;
			scf=scf2;
			bb_.g_jscrw=bb_app.g_DeviceWidth()/scf;
			bb_.g_jscrh=bb_app.g_DeviceHeight()/scf;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=bb_app.g_DeviceWidth()/scf;
			bb_.g_jscrh=bb_app.g_DeviceHeight()/scf;
		}
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// Vertical overscan scaled by the aspect ratio: 64 on 1920x1080 gives 36.
		float overscanY=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/bb_app.g_DeviceWidth());
		if(m_sprtup>0){
			// Each sprite entry takes 15 floats; the first is an image index or a negative shape code.
			m_n=0;
			// Entries replay in queue order, so later ones draw over earlier ones. The queue is
			// not emptied here; only p_CLS2D resets it, so a render with no update in between
			// repeats the same frame.
			while(m_n<=m_sprtup-15){
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				float spriteId=m_sprt[m_n];
				// -3717 is a rectangle, -3716 an ellipse and -3715 a line from slots 1,2 to slots
				// 4,5; the first two use slots 4 and 5 as width and height and ignore the rotation
				// in slot 3.
				if(spriteId==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+overscanY,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else{
					if(spriteId==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+overscanY,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
					}else{
						if(spriteId==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+overscanY,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+overscanY);
						}else{
							// Other negative codes draw nothing. Images use slots 4 and 5 as
							// scale, reduced by m_J_RetinaD so high-density art keeps its virtual
							// size, and an empty slot is skipped.
							if(m_sprt[m_n]>-1.0f){
								if(m_img[(int)m_sprt[m_n]]!=null){
									bb_graphics.g_DrawImage2(m_img[(int)m_sprt[m_n]],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+overscanY,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)m_sprt[m_n+6]);
								}
							}
						}
					}
				}
				m_n=m_n+15;
			}
		}
		bb_graphics.g_SetAlpha(.5f);
		bb_graphics.g_SetColor(255,255,255);
		return 0;
	}
	/**
	 * fn 1 enables keyboard text input and empties the pending character queue so old characters
	 * are not read as button letters; fn 0 disables it and clears m_but 0..18 so no virtual button
	 * stays held.
	 */
	public final int p_iCade(int fn){
		if(fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			do {
				m_a=bb_input.g_GetChar();
			} while (!(m_a==0));
		}
		if(fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			m_n=0;
			while(m_n<=18){
				m_but[m_n]=0;
				m_n=m_n+1;
			}
		}
		return 0;
	}
	/**
	 * Writes settings, badges and 12 score groups in the layout p_Load reads, each section
	 * followed by its checksum and every value by a pipe. Badge word 0 with badges 0 and 2 set is
	 * written as 5; a word with badge 31 set turns negative through the shift, and
	 * Integer.parseInt reads it back to the same bits.
	 */
	public final int p_Save(){
		int checksum=0;
		String sub="";
		m_n=0;
		while(m_n<=24){
			sub=sub+String.valueOf(m_Set[m_n])+"|";
			checksum=checksum+m_Set[m_n]*m_n;
			m_n=m_n+1;
		}
		sub=sub+String.valueOf(checksum)+"|";
		checksum=0;
		m_w=0;
		while(m_w<=7){
			m_v=0;
			m_b=0;
			while(m_b<=31){
				m_v=m_v+((m_Badge[m_b+m_w*32]?1:0)<<m_b);
				m_b=m_b+1;
			}
			sub=sub+String.valueOf(m_v)+"|";
			checksum=checksum+m_v;
			m_w=m_w+1;
		}
		sub=sub+String.valueOf(checksum)+"|";
		checksum=0;
		// Score text collects in a c_StringStack and is joined with an empty separator, which
		// gives the same pipe-ended layout as the sections above.
		c_StringStack highScores=new c_StringStack().m_StringStack_new2();
		m_g=0;
		while(m_g<=11){
			m_h=0;
			while(m_h<=9){
				highScores.p_Push4(String.valueOf(m_High[m_g*10+m_h]));
				highScores.p_Push4("|");
				checksum=checksum+m_High[m_g*10+m_h]*(m_h+4);
				highScores.p_Push4(String.valueOf(m_High[m_g*10+m_h+70]));
				highScores.p_Push4("|");
				checksum=checksum+m_High[m_g*10+m_h+70]*(m_g+m_h+3);
				m_h=m_h+1;
			}
			highScores.p_Push4(String.valueOf(checksum));
			highScores.p_Push4("|");
			checksum=0;
			m_g=m_g+1;
		}
		sub=sub+highScores.p_Join("");
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(sub);
		}
		bb_app.g_SaveState(sub);
		return 0;
	}
	/**
	 * Turns the character reader off and sets the pause state by mode: from mode 10 up the pause
	 * panel is shown already at mid-screen. It then drops to 5 updates per second and saves, so
	 * settings are stored before the app is suspended.
	 */
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)((bb_.g_jscrh/2.0f));
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	/**
	 * Applies the same pause choice as p_OnSuspend, so a game resumes under the pause panel,
	 * restores 60 updates per second and turns the character reader off, which also clears the
	 * virtual buttons.
	 */
	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)((bb_.g_jscrh/2.0f));
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	/**
	 * Controller -1 is the keyboard, which has no stick, so 0 is returned and the 0.4 thresholds
	 * in p_PlayKey never pass for it.
	 */
	public final float p_StickY(int stick,int CNum){
		if(CNum>-1){
			return bb_input.g_JoyY(stick,CNum);
		}
		return 0;
	}
	public final float p_StickX(int stick,int CNum){
		if(CNum>-1){
			return bb_input.g_JoyX(stick,CNum);
		}
		return 0;
	}
	/**
	 * Returns non-zero when action t_fn is held. t_fController is -1 for the keyboard path or a
	 * controller number. An unlisted t_fn, or a g_isOuya value other than 0 or 1, falls through
	 * to 0.
	 */
	final public int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		// Controller path. Action numbers match m_but indices for 0..15; actions 98 and 99 read
		// m_but 16, 17 and 19.
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_8=t_fn;
				if(t_8==0){
					// t_fn is 0 in this branch, so t_fn!=-1 is always true and the bracketed key
					// test never blocks: on a controller path only the joystick button, the stick
					// beyond 0.4 (when t_fAllowStick is 1) and m_but decide. Example: stick y of
					// -0.5 on controller 2 with t_fAllowStick 1 returns 1.
					if((bb_input.g_KeyDown(38)==0 && bb_input.g_KeyDown(87)==0 || t_fn!=-1) && bb_input.g_JoyDown(9,t_fController)==0 && (!(p_StickY(0,t_fController)<-0.4f) || t_fAllowStick!=1) && m_but[0]==0){
						return 0;
					}else{
						return 1;
					}
				}else{
					if(t_8==3){
						if((bb_input.g_KeyDown(37)==0 && bb_input.g_KeyDown(65)==0 || t_fn!=-1) && bb_input.g_JoyDown(8,t_fController)==0 && (!(p_StickX(0,t_fController)<-0.4f) || t_fAllowStick!=1) && m_but[3]==0){
							return 0;
						}else{
							return 1;
						}
					}else{
						if(t_8==5){
							if((bb_input.g_KeyDown(39)==0 && bb_input.g_KeyDown(68)==0 || t_fn!=-1) && bb_input.g_JoyDown(10,t_fController)==0 && (!(p_StickX(0,t_fController)>0.4f) || t_fAllowStick!=1) && m_but[5]==0){
								return 0;
							}else{
								return 1;
							}
						}else{
							if(t_8==8){
								if((bb_input.g_KeyDown(40)==0 && bb_input.g_KeyDown(83)==0 || t_fn!=-1) && bb_input.g_JoyDown(11,t_fController)==0 && (!(p_StickY(0,t_fController)>0.4f) || t_fAllowStick!=1) && m_but[8]==0){
									return 0;
								}else{
									return 1;
								}
							}else{
								if(t_8==10){
									// Keys 32 and 13 sit outside the bracket, so they count on
									// every controller path as well as the keyboard path; the same
									// holds for key 17 in action 11 and key 16 in action 12.
									if((bb_input.g_KeyDown(90)==0 && bb_input.g_KeyDown(74)==0 || t_fn!=-1) && bb_input.g_KeyDown(32)==0 && bb_input.g_KeyDown(13)==0 && bb_input.g_JoyDown(0,t_fController)==0 && m_but[10]==0){
										return 0;
									}else{
										return 1;
									}
								}else{
									if(t_8==11){
										if((bb_input.g_KeyDown(88)==0 && bb_input.g_KeyDown(75)==0 || t_fn!=-1) && bb_input.g_KeyDown(17)==0 && bb_input.g_JoyDown(1,t_fController)==0 && m_but[11]==0){
											return 0;
										}else{
											return 1;
										}
									}else{
										if(t_8==12){
											if((bb_input.g_KeyDown(67)==0 && bb_input.g_KeyDown(76)==0 || t_fn!=-1) && bb_input.g_KeyDown(16)==0 && bb_input.g_JoyDown(2,t_fController)==0 && m_but[12]==0){
												return 0;
											}else{
												return 1;
											}
										}else{
											if(t_8==13){
												// Actions 13 to 15 have no bracket, so both listed
												// keys count on every controller path.
												if(bb_input.g_KeyDown(86)==0 && bb_input.g_KeyDown(73)==0 && bb_input.g_JoyDown(3,t_fController)==0 && m_but[13]==0){
													return 0;
												}else{
													return 1;
												}
											}else{
												if(t_8==14){
													if(bb_input.g_KeyDown(66)==0 && bb_input.g_KeyDown(85)==0 && bb_input.g_JoyDown(4,t_fController)==0 && m_but[14]==0){
														return 0;
													}else{
														return 1;
													}
												}else{
													if(t_8==15){
														if(bb_input.g_KeyDown(78)==0 && bb_input.g_KeyDown(79)==0 && bb_input.g_JoyDown(5,t_fController)==0 && m_but[15]==0){
															return 0;
														}else{
															return 1;
														}
													}else{
														// Action 98 exists only on controller paths; with
														// g_isOuya 1 both 98 and 99 test a shorter list.
														if(t_8==98){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)==0 && bb_input.g_KeyDown(192)==0 && bb_input.g_KeyDown(46)==0 && bb_input.g_KeyDown(8)==0 && bb_input.g_JoyDown(6,t_fController)==0 && bb_input.g_JoyDown(7,t_fController)==0 && bb_input.g_JoyDown(14,t_fController)==0 && m_but[16]==0 && m_but[17]==0 && m_but[19]==0){
																	return 0;
																}else{
																	return 1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	if(bb_input.g_KeyDown(27)==0 && m_but[19]==0 && bb_input.g_JoyDown(6,t_fController)==0){
																		return 0;
																	}else{
																		return 1;
																	}
																}
															}
														}else{
															if(t_8==99){
																if(bb_.g_isOuya==0){
																	if(bb_input.g_KeyDown(27)==0 && bb_input.g_KeyDown(192)==0 && bb_input.g_KeyDown(46)==0 && bb_input.g_KeyDown(8)==0 && bb_input.g_JoyDown(6,t_fController)==0 && bb_input.g_JoyDown(7,t_fController)==0 && bb_input.g_JoyDown(14,t_fController)==0 && m_but[16]==0 && m_but[17]==0 && m_but[19]==0){
																		return 0;
																	}else{
																		return 1;
																	}
																}else{
																	if(bb_.g_isOuya==1){
																		if(bb_input.g_KeyDown(27)==0 && m_but[19]==0 && bb_input.g_JoyDown(6,t_fController)==0 && bb_input.g_JoyDown(7,t_fController)==0){
																			return 0;
																		}else{
																			return 1;
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// With g_iCadeControls 1 each action keeps a single key, without the second key of
			// each pair.
			if(bb_.g_iCadeControls==1){
				int t_9=t_fn;
				if(t_9==0){
					if(bb_input.g_KeyDown(38)==0 && bb_input.g_JoyDown(9,t_fController)==0 && m_but[0]==0){
						return 0;
					}else{
						return 1;
					}
				}else{
					if(t_9==3){
						if(bb_input.g_KeyDown(37)==0 && bb_input.g_JoyDown(8,t_fController)==0 && m_but[3]==0){
							return 0;
						}else{
							return 1;
						}
					}else{
						if(t_9==5){
							if(bb_input.g_KeyDown(39)==0 && bb_input.g_JoyDown(10,t_fController)==0 && m_but[5]==0){
								return 0;
							}else{
								return 1;
							}
						}else{
							if(t_9==8){
								if(bb_input.g_KeyDown(40)==0 && bb_input.g_JoyDown(11,t_fController)==0 && m_but[8]==0){
									return 0;
								}else{
									return 1;
								}
							}else{
								if(t_9==10){
									if(bb_input.g_KeyDown(32)==0 && bb_input.g_KeyDown(13)==0 && bb_input.g_JoyDown(0,t_fController)==0 && m_but[10]==0){
										return 0;
									}else{
										return 1;
									}
								}else{
									if(t_9==11){
										if(bb_input.g_KeyDown(17)==0 && bb_input.g_JoyDown(1,t_fController)==0 && m_but[11]==0){
											return 0;
										}else{
											return 1;
										}
									}else{
										if(t_9==12){
											if(bb_input.g_KeyDown(16)==0 && bb_input.g_JoyDown(2,t_fController)==0 && m_but[12]==0){
												return 0;
											}else{
												return 1;
											}
										}else{
											if(t_9==13){
												if(bb_input.g_JoyDown(3,t_fController)==0 && m_but[13]==0){
													return 0;
												}else{
													return 1;
												}
											}else{
												if(t_9==14){
													if(bb_input.g_JoyDown(4,t_fController)==0 && m_but[14]==0){
														return 0;
													}else{
														return 1;
													}
												}else{
													if(t_9==15){
														if(bb_input.g_JoyDown(5,t_fController)==0 && m_but[15]==0){
															return 0;
														}else{
															return 1;
														}
													}else{
														if(t_9==99){
															if(bb_input.g_KeyDown(27)==0 && bb_input.g_KeyDown(46)==0 && bb_input.g_KeyDown(8)==0 && bb_input.g_JoyDown(7,t_fController)==0 && bb_input.g_JoyDown(6,t_fController)==0 && bb_input.g_JoyDown(14,t_fController)==0 && m_but[16]==0 && m_but[17]==0 && m_but[19]==0){
																return 0;
															}else{
																return 1;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Keyboard path: both keys of each pair count, sticks and joystick buttons are not read,
		// and the g_isOuya split applies only to action 99.
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				int t_10=t_fn;
				if(t_10==0){
					if(bb_input.g_KeyDown(38)==0 && bb_input.g_KeyDown(87)==0 && m_but[0]==0){
						return 0;
					}else{
						return 1;
					}
				}else{
					if(t_10==3){
						if(bb_input.g_KeyDown(37)==0 && bb_input.g_KeyDown(65)==0 && m_but[3]==0){
							return 0;
						}else{
							return 1;
						}
					}else{
						if(t_10==5){
							if(bb_input.g_KeyDown(39)==0 && bb_input.g_KeyDown(68)==0 && m_but[5]==0){
								return 0;
							}else{
								return 1;
							}
						}else{
							if(t_10==8){
								if(bb_input.g_KeyDown(40)==0 && bb_input.g_KeyDown(83)==0 && m_but[8]==0){
									return 0;
								}else{
									return 1;
								}
							}else{
								if(t_10==10){
									if(bb_input.g_KeyDown(90)==0 && bb_input.g_KeyDown(74)==0 && bb_input.g_KeyDown(32)==0 && bb_input.g_KeyDown(13)==0 && m_but[10]==0){
										return 0;
									}else{
										return 1;
									}
								}else{
									if(t_10==11){
										if(bb_input.g_KeyDown(88)==0 && bb_input.g_KeyDown(75)==0 && bb_input.g_KeyDown(17)==0 && m_but[11]==0){
											return 0;
										}else{
											return 1;
										}
									}else{
										if(t_10==12){
											if(bb_input.g_KeyDown(67)==0 && bb_input.g_KeyDown(76)==0 && bb_input.g_KeyDown(16)==0 && m_but[12]==0){
												return 0;
											}else{
												return 1;
											}
										}else{
											if(t_10==13){
												if(bb_input.g_KeyDown(86)==0 && bb_input.g_KeyDown(73)==0 && m_but[13]==0){
													return 0;
												}else{
													return 1;
												}
											}else{
												if(t_10==14){
													if(bb_input.g_KeyDown(66)==0 && bb_input.g_KeyDown(85)==0 && m_but[14]==0){
														return 0;
													}else{
														return 1;
													}
												}else{
													if(t_10==15){
														if(bb_input.g_KeyDown(78)==0 && bb_input.g_KeyDown(79)==0 && m_but[15]==0){
															return 0;
														}else{
															return 1;
														}
													}else{
														if(t_10==99){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)==0 && bb_input.g_KeyDown(192)==0 && bb_input.g_KeyDown(46)==0 && bb_input.g_KeyDown(8)==0 && m_but[16]==0 && m_but[17]==0 && m_but[19]==0){
																	return 0;
																}else{
																	return 1;
																}
															}else{
																// Action 99 on the keyboard with g_isOuya 1 reduces
																// to m_but[19], the hit flag p_OnUpdate sets each
																// tick.
																if(bb_.g_isOuya==1){
																	return m_but[19];
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				int t_11=t_fn;
				if(t_11==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						return 1;
					}
				}else{
					if(t_11==3){
						if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
							return 1;
						}
					}else{
						if(t_11==5){
							if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
								return 1;
							}
						}else{
							if(t_11==8){
								if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
									return 1;
								}
							}else{
								if(t_11==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										return 1;
									}
								}else{
									if(t_11==11){
										if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											return 1;
										}
									}else{
										if(t_11==12){
											if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												return 1;
											}
										}else{
											// On this path actions 13 to 15 return m_but directly,
											// which can be 2, so callers test the result against
											// 0.
											if(t_11==13){
												return m_but[13];
											}else{
												if(t_11==14){
													return m_but[14];
												}else{
													if(t_11==15){
														return m_but[15];
													}else{
														if(t_11==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																return 1;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Sums p_PlayKey over the keyboard and controllers 0..3, so the result is a count. Test it
	 * against 0, not 1. For example, m_but[0] set with g_iCadeControls 0 is seen by all five calls
	 * and gives 5.
	 */
	final public int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		// -1 is the keyboard, 0..3 the controllers
		int t_fController=-1;
		while(t_fController<=3){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fController);
			t_fController+=1;
		}
		return t_fout;
	}
	/**
	 * Restores the default draw state: unit scale, no rotation, opaque white, blend 1. Screens
	 * call it between groups of draws because every queued entry copies whatever state is current.
	 */
	final public int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	/**
	 * Starts a frame: empties the draw queue, resets draw state and optionally sets the clear
	 * colour. Every screen method calls it first, so anything queued earlier in the same update is
	 * discarded.
	 */
	final public int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		// -3717 marks an argument as not given
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * Sets the scale for later draws; the y value is used only above -3717, otherwise y copies x.
	 * Example: p_SetSize(3, 2.5) gives 3 by 2.5 and p_SetSize(2, -3717) gives 2 by 2.
	 */
	final public int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	/**
	 * Appends one image entry using the current draw state, with t_ff as the frame. Entries are
	 * accepted while m_sprtup is below 74985, which allows 4999 entries, and further draws in the
	 * same frame are dropped without notice. Slots 8, 9 and 14 are left as they were.
	 */
	final public int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// each queued sprite takes 15 floats
		if(m_sprtup<74985){
			m_sprt[m_sprtup]=t_fi;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Colour values are 0..255; alpha is kept when t_fa is -3717, which p_CreditBox relies on to
	 * change colour under an alpha it set earlier.
	 */
	final public int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	/**
	 * Queues a filled rectangle with its top-left at t_fx,t_fy in virtual pixels; width and height
	 * are stored as given, not multiplied by the current scale.
	 */
	final public int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<74985){
			// image index -3717 marks a filled rectangle
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Queues image t_fi and returns 1 when the pointer or any touch is down and some touch point
	 * lies inside the image's box centred on t_fx,t_fy. Example: icons slot 97 at density 2 stores
	 * width 64, times m_J_RetinaD 0.5 and scale 2 that is 64, so the box reaches 32 either side.
	 * The result is also left in m_o.
	 */
	final public int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		m_o=0;
		int t_fn=0;
		while(t_fn<=9){
			if(m_tx[t_fn]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0){
				m_o=1;
			}
			t_fn+=1;
		}
		return m_o;
	}
	/**
	 * Plays sound t_fs when m_Set[5] is 1 or 2, the modes that include effects. Channels rotate
	 * over 0..23: each call stops whatever is on the next channel and plays there, so a 25th
	 * overlapping sound cuts off the oldest. Pitch, volume and pan then apply to that channel.
	 */
	final public int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if((m_Set[5]==1 || m_Set[5]==2) && m_sfx[t_fs]!=null){
			m_LChan=(m_LChan+1)%24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
    /**
     * Queues a string one glyph per character from the current font, rotated by the current angle.
     * A first pass measures the width and a second places glyphs; the frame is the character code
     * minus 32, so "A" (65) uses frame 33. A space is prepended: it is measured and advanced over
     * but never drawn, since its code 0 fails the jcode>0 test.
     */
    public final int p_Text(float jX,float jY,String aString,float xAlign,float yAlign){
        String str=" "+aString;
        int w=0;
        int ylen=0;
        int jcode=0;
        float spacing=0.0f;
        // The measuring loop stops one short of the end, so it covers the added space and all but
        // the last character: n characters in all for an n-character string.
        for(int i=0;i<=str.length()-2;i=i+1){
            jcode=str.charAt(i)-32;
            spacing=0.0f;
            if(jcode==140){
                i=i+1;
                spacing=4.0f;
                if(str.charAt(i)==85 || str.charAt(i)==79){
                    spacing=6.0f;
                }
            }
            // Spacing adjustments by code: 77 and 87 ("m", "w") add 2, 45 and 55 ("M", "W") add 1,
            // 70, 73 and 76 ("f", "i", "l") take 3, and the codes of "j", "k", "n", "r", "s", "t"
            // and "z" take 1.
            if(jcode==77 || jcode==87){
                spacing=2.0f;
            }
            if(jcode==45 || jcode==55){
                spacing=1.0f;
            }
            if(jcode==70 || jcode==73 || jcode==76){
                spacing=-3.0f;
            }
            if(jcode==83 || jcode==74 || jcode==75 || jcode==82 || jcode==84 || jcode==78 || jcode==90){
                spacing=-1.0f;
            }
            // The width is truncated to int after each step, so fractional scales lose up to one
            // pixel per glyph.
            w=(int)(w+(m_imgd[m_J_Font*3]+spacing)*m_J_Scale_X);
        }
        float lineOffset=yAlign-1.0f;
        float angle=-1.0f*(m_J_Rot+90.0f)*bb_std_lang.D2R;
        // These lines move the start back by xAlign halves of the width along the rotated baseline
        // and up by half of (yAlign-1) line steps, so an xAlign and yAlign of 1 centre the text on
        // jX,jY.
        float cX=jX+(float)Math.sin(angle)*w*(xAlign/2.0f);
        float cY=jY-(float)Math.cos(angle)*w*(xAlign/2.0f);
        angle=-1.0f*m_J_Rot*bb_std_lang.D2R;
        cX=cX+(float)Math.sin(angle)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(lineOffset/2.0f);
        cY=cY-(float)Math.cos(angle)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(lineOffset/2.0f);
        // Example at angle 0, scale 2, advance 7 and xAlign 1: "AB" measures 28, so cX is jX-14;
        // the drawn space advances 14, "A" lands at jX and "B" at jX+14.
        float px=cX;
        float py=cY;
        for(int i=0;i<=str.length()-1;i=i+1){
            jcode=str.charAt(i)-32;
            spacing=0.0f;
            // an escape character is followed by a key name that maps to a button glyph
            if(jcode==140 && i<str.length()-1){
                i=i+1;
                spacing=4.0f;
                jcode=str.charAt(i);
                int keyCode=jcode;
                if(keyCode==74) {
                jcode=96;
            } else if(keyCode==75) {
                jcode=97;
            } else if(keyCode==76) {
                jcode=98;
            } else if(keyCode==73) {
                jcode=99;
            } else if(keyCode==85) {
                jcode=100;
                spacing=6.0f;
            } else if(keyCode==79) {
                jcode=101;
                spacing=6.0f;
            } else if(keyCode==81) {
                jcode=102;
            } else if(keyCode==69) {
                jcode=103;
            } else if(keyCode==70) {
                jcode=104;
            } else if(keyCode==87) {
                jcode=105;
            } else if(keyCode==83) {
                jcode=106;
            } else if(keyCode==65) {
                jcode=107;
            } else if(keyCode==68) {
                jcode=108;
            }
            if(m_KeyPadMouse==0){
                jcode=jcode+16;
            }
            }
            // These checks run after the escape mapping; frames 96..124 match none of them, so the
            // escape spacing stands.
            if(jcode==77 || jcode==87){
                spacing=2.0f;
            }
            if(jcode==45 || jcode==55){
                spacing=1.0f;
            }
            if(jcode==70 || jcode==73 || jcode==76){
                spacing=-3.0f;
            }
            if(jcode==83 || jcode==74 || jcode==75 || jcode==82 || jcode==84 || jcode==78 || jcode==90){
                spacing=-1.0f;
            }
            // A backslash followed by "n", the two characters that p_Menu writes as "\\n" in Java
            // source, starts a new line: ylen rises and the pen returns to the aligned start moved
            // ylen line steps along the rotated downward direction. Code -32 keeps the pair from
            // being drawn or advanced.
            if(str.charAt(i)==92 && i<str.length()-1 && str.charAt(i+1)==110){
                jcode=-32;
                i=i+1;
                ylen=ylen+1;
                px=cX+(float)Math.sin((double)((-m_J_Rot+180.0f)*bb_std_lang.D2R))*(((float)m_imgd[m_J_Font*3+1]+spacing)*m_J_Scale_Y*(float)ylen);
                py=cY-(float)Math.cos((double)((-m_J_Rot+180.0f)*bb_std_lang.D2R))*(((float)m_imgd[m_J_Font*3+1]+spacing)*m_J_Scale_Y*(float)ylen);
            }
            if(jcode>0 && jcode<128){
                p_DrawImg(m_J_Font,px,py,(float)(jcode));
            }
            // Every character except a line break advances the pen by its advance plus spacing,
            // scaled, along the rotated baseline.
            if(jcode>-32){
                angle=(-m_J_Rot+90.0f)*bb_std_lang.D2R;
                px=px+(float)Math.sin(angle)*((m_imgd[m_J_Font*3]+spacing)*m_J_Scale_X);
                py=py-(float)Math.cos(angle)*((m_imgd[m_J_Font*3]+spacing)*m_J_Scale_X);
            }
        }
        return 0;
    }
    /**
     * Stores the angle negated; p_Text, the draw queue and the renderer all work with this negated
     * value.
     */
    public final int p_SetRot(float angle){
        m_J_Rot=-angle;
        return 0;
    }
    /**
     * This left-pads value with pad to width characters. For example, value 7, width 3, pad "0"
     * builds "00007", and the last 3 characters give "007". It also overwrites m_n.
     */
    public final String p_rstr(int value,int width,String pad){
        String r=pad;
        for(m_n=1;m_n<=width;m_n=m_n+1){
            r=r+pad;
        }
        r=r+String.valueOf(value);
        return bb_std_lang.slice(r,-width);
    }
    public final int p_Alpha(float alpha){
        m_J_A=alpha;
        return 0;
    }
	/**
	 * Builds the title menu each frame: logo, score bar for the highlighted game type, a scrolling
	 * strip of items, and the input that moves the selection, scrolls it, starts a game (mode 11)
	 * or opens options, credits or the quit path. It overwrites the shared scratch fields m_g,
	 * m_x, m_y, m_j, m_k, m_c, m_d, m_b, m_s, m_a and m_n.
	 */
	public final int p_Menu(){
		p_CLS2D(.0f,.0f,80.0f,1.0f);
		// Truncation toward zero makes this a step of 1 per frame: -32+0.25 is -31.75, stored as
		// -31.
		if(m_MenuIn<0){
			m_MenuIn=(int)(m_MenuIn+0.25f);
		}
		// First selectable item: 1 normally, 0 when g_isOuya is 1, which adds the quit item.
		int t_MenuExit=1;
		if(bb_.g_isOuya==1){
			t_MenuExit=0;
		}
		m_BarWide=140.0f;
		// Action 99 on the menu calls bb_std_lang.error, the same call the quit item uses; with
		// g_isOuya 1 it opens the quit screen (mode 4) instead.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
			bb_std_lang.error("");
		}
		if(m_kdis==0 && m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){
			m_GameMode=4;
			m_kdis=1;
			m_mdis=1;
		}
		p_ResetDraw();
		p_SetSize(3.0f,-3717.0f);
		p_SetSize(2.0f,-3717.0f);
		// Logo and bar slide with m_MenuIn: at -32 the logo sits 384 pixels above its resting y of
		// 96 and the bar 128 pixels further right.
		p_DrawImg(98,bb_.g_jscrw*0.4f,(float)(m_MenuIn*12+96),.0f);
		p_SetCol(.0f,.0f,.0f,0.4f);
		p_Rect(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4),.0f,m_BarWide,bb_.g_jscrh);
		p_ResetDraw();
		p_SetCol(255.0f,255.0f,255.0f,0.75f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,200.0f,100.0f,1.0f);
		p_SetSize(1.5f,-3717.0f);
		// Base index in m_High of the highlighted game type's top-ten table.
		m_g=(m_GameType-1)*10;
		if(m_GameType>0){
			// Rows that fit in the upper half below a 90-pixel margin, using the line step times
			// scale 1.5, e.g. 10*1.5=15. With g_jscrh 320 the space is 320-90-160=70, giving 4
			// rows and the heading "Top 4". Clamped to 1..10.
			m_t=(int)((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y);
			m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
			m_l=m_s/m_t;
			if(m_l<1){
				m_l=1;
			}
			if(m_l>10){
				m_l=10;
			}
			String t_ftxto="Top "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Highscore";
			}
			m_m=0;
			while(m_m<=m_l-1){
				// Each row is the two-character break marker plus the score right-aligned to 11
				// characters by p_rstr; p_Text turns the marker into a line break.
				t_ftxto=t_ftxto+("\\n"+p_rstr(m_High[m_g+m_m],11," "));
				m_m+=1;
			}
			if(m_CreditsOn==0 && m_BadgesOn==0 && m_OptionsOn==0 && m_MenuSelect<8 && m_MenuSelect>0){
				p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4)),60.0f,t_ftxto,.0f,.0f);
			}
			p_SetCol(200.0f,255.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			// Adding 70 switches to the last-ten table of the same type.
			m_g+=70;
			t_ftxto="Last "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Last";
			}
			m_m=0;
			while(m_m<=m_l-1){
				t_ftxto=t_ftxto+("\\n"+p_rstr(m_High[m_g+m_m],11," "));
				m_m+=1;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0 && m_MenuSelect<8 && m_MenuSelect>0){
				p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4)),20.0f+bb_.g_jscrh/2.0f,t_ftxto,.0f,.0f);
			}
		}
		if(m_MenuSelect<t_MenuExit || m_MenuSelect>8){
			m_MenuSelect=t_MenuExit;
		}
		if(m_MenuSelect==8){
			m_CogSpin+=0.5f;
		}
		// From here m_g is the item pitch, 88 pixels.
		m_g=88;
		if(m_MenuSelect<8 && m_MenuSelect>0){
			m_GameType=m_MenuSelect;
		}
		if(m_mdAll==0){
			m_MenuPush=.0f;
		}
		// Scroll physics: the aim moves by the velocity, the position closes an eighth of the gap
		// per frame, and the velocity drops to a fifth each frame and snaps to 0 below 3. Example:
		// velocity 20 adds 20, then 4, then stops.
		m_MenuScrollAim+=m_MenuAccel;
		m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8.0f;
		if(m_MenuAccel!=.0f){
			m_MenuAccel=m_MenuAccel*0.2f;
		}
		if(bb_math.g_Abs2(m_MenuAccel)<3.0f){
			m_MenuAccel=.0f;
		}
		// Portrait (m_Orientation 0) stacks items in a column; landscape lays them in a row along
		// the bottom.
		m_MenuOrientation=1-m_Orientation;
		// Start of the strip; when item 0 exists the strip moves back one pitch so item 1 keeps
		// its place. m_j,m_k is the anchor point the nearest item is measured from.
		m_y=(int)(bb_.g_jscrh*0.6f+(m_MenuScroll-(float)(m_g*(1-t_MenuExit))));
		m_x=(int)((bb_.g_jscrw-m_BarWide)/2.0f);
		m_j=m_x;
		m_k=(int)(bb_.g_jscrh*0.6f);
		if(m_MenuOrientation==0){
			m_y=(int)(bb_.g_jscrh-96.0f);
			m_x=(int)((bb_.g_jscrw-m_BarWide)*0.5f+(m_MenuScroll-(float)(m_g*(1-t_MenuExit))));
			m_j=(int)((bb_.g_jscrw-m_BarWide)*0.5f);
			m_k=m_y;
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_b=0;
		// m_c and m_d track the item nearest the anchor, starting from distance 1024.
		m_c=-1;
		m_d=1024;
		if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_n=t_MenuExit;
			while(m_n<=8){
				if(m_MenuOrientation==1){
					// If the first item drifts past 75% of the strip or the last item before its
					// limit, the aim is nudged 8 pixels back and that end item selected, so the
					// strip cannot scroll away.
					if(m_n==t_MenuExit && (float)(m_y)>bb_.g_jscrh*0.75f){
						m_MenuScrollAim-=8.0f;
						m_MenuSelect=m_n;
					}
					if(m_n==8 && (float)(m_y)<bb_.g_jscrh*0.45f){
						m_MenuScrollAim+=8.0f;
						m_MenuSelect=m_n;
					}
				}
				if(m_MenuOrientation==0){
					if(m_n==t_MenuExit && (float)(m_x)>(bb_.g_jscrw-m_BarWide)*0.75f){
						m_MenuScrollAim-=8.0f;
						m_MenuSelect=m_n;
					}
					if(m_n==8 && (float)(m_x)<bb_.g_jscrw*0.25f){
						m_MenuScrollAim+=8.0f;
						m_MenuSelect=m_n;
					}
				}
				p_SetSize(1.0f,-3717.0f);
				if(m_n==m_MenuSelect){
					p_SetSize(1.75f,-3717.0f);
				}
				p_SetRot(.0f);
				// Distance to the anchor sets alpha: divided by 480 and capped at 0.5, so 120
				// pixels gives 0.75 and 240 or more gives 0.5. The selected item is drawn opaque.
				float t_falpha=(float)(Math.sqrt((float)((m_x-m_j)*(m_x-m_j)+(m_y-m_k)*(m_y-m_k))));
				if((float)(m_d)>t_falpha){
					m_d=(int)(t_falpha);
					m_c=m_n;
				}
				t_falpha=t_falpha/480.0f;
				if(t_falpha<.0f){
					t_falpha=.0f;
				}
				if(t_falpha>0.5f){
					t_falpha=0.5f;
				}
				t_falpha=1.0f-t_falpha;
				p_Alpha(t_falpha);
				if(m_MenuSelect==m_n){
					p_Alpha(1.0f);
				}
				// Item n uses button frame n-1; item 8 is a cog built from frames 8 and 9 turning
				// at different rates, with frame 10 as its button.
				m_s=m_n-1;
				if(m_n==8){
					p_SetRot(.0f-m_CogSpin*0.66f);
					p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
					p_SetRot(m_CogSpin*0.33f);
					p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
					m_s=10;
					p_SetRot(m_CogSpin);
				}
				if(m_n>0){
					m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
				}
				if(m_n==0){
					m_a=p_Button(97,(float)(m_x),(float)(m_y),1);
				}
				// Tapping an unselected item selects and centres it: the aim becomes -(n-1)*88,
				// e.g. -176 for item 3.
				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect!=m_n){
					m_MenuSelect=m_n;
					m_MenuScrollAim=.0f-(float)((m_n-1)*m_g);
					m_MenuAccel=.0f;
					m_MenuPush=.0f;
					m_MenuFocus=m_n;
					m_mdis=1;
					m_kdis=1;
					p_PlaySFX(99,1.0f,1.0f,.0f);
				}
				// The green play button is drawn once per frame for the selected game item only,
				// and its tap is added to m_a so it counts as pressing that item.
				if(m_MenuSelect==m_n && m_n<8 && m_b==0){
					m_b+=1;
					p_SetSize(3.0f,2.5f);
					p_SetCol(100.0f,255.0f,100.0f,0.3f);
					m_a+=p_Button(97,bb_.g_jscrw-70.0f,(bb_.g_jscrh-48.0f)-(float)(m_MenuIn*4),3);
					p_SetSize(1.0f,-3717.0f);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
				}
				// Pressing the already selected item: a game type starts setup with m_KeyPadMouse
				// 2 and controller 0, the cog opens options, and item 0 calls bb_std_lang.error.
				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect==m_n){
					if(m_MenuSelect<8){
						m_GameType=m_MenuSelect;
						m_GameMode=11;
						m_mdis=1;
						m_kdis=1;
						p_PlaySFX(98,1.0f,1.0f,.0f);
						m_PrimaryController=0;
						m_KeyPadMouse=2;
					}
					if(m_MenuSelect==8){
						m_mdis=1;
						m_kdis=1;
						p_PlaySFX(98,1.0f,1.0f,.0f);
						m_OptionsOn=1;
						m_OptionsSelect=0;
					}
					if(m_MenuSelect==0){
						bb_std_lang.error("");
					}
				}
				if(m_MenuOrientation==1){
					m_y+=m_g;
				}
				if(m_MenuOrientation==0){
					m_x+=m_g;
				}
				m_n+=1;
			}
			// When no item was chosen explicitly, selection follows the item nearest the anchor;
			// an explicit choice holds until the scroll is within 32 pixels of its aim.
			if(m_c>-1 && m_c!=m_MenuSelect && m_MenuFocus==0){
				m_MenuSelect=m_c;
				p_PlaySFX(99,1.0f,1.0f,.0f);
			}
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<32.0f && m_MenuFocus>0){
				m_MenuFocus=0;
			}
		}
		// Actions 0 or 3 step the selection back and 8 or 5 forward; each step re-centres the
		// strip and needs a fresh press because m_kdis is set.
		if((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_MenuSelect>t_MenuExit && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_kdis=1;
			m_MenuSelect-=1;
			m_MenuFocus=m_MenuSelect;
			p_PlaySFX(99,1.0f,1.0f,.0f);
			m_MenuScrollAim=.0f-(float)((m_MenuSelect-1)*m_g);
			m_MenuAccel=.0f;
			m_MenuPush=.0f;
		}
		if((p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_MenuSelect<8 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_kdis=1;
			m_MenuSelect+=1;
			m_MenuFocus=m_MenuSelect;
			p_PlaySFX(99,1.0f,1.0f,.0f);
			m_MenuScrollAim=.0f-(float)((m_MenuSelect-1)*m_g);
			m_MenuAccel=.0f;
			m_MenuPush=.0f;
		}
		// Confirm accepts actions 10 to 13, 16 and 17; since && binds tighter than ||, only the 13
		// term depends on g_isOuya being 0.
		if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==0 || p_PlayKeyAll(16,1)!=0 || p_PlayKeyAll(17,1)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			if(m_MenuSelect==0){
				bb_std_lang.error("");
			}
			if(m_MenuSelect<8 && m_MenuSelect>0){
				m_GameType=m_MenuSelect;
				m_GameMode=11;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,1.0f,.0f);
				m_PrimaryController=0;
				m_KeyPadMouse=0;
				if(bb_.g_isOuya==1){
					m_KeyPadMouse=1;
				}
				// Slots are tested from 3 down to -1 and each match overwrites the one before, so
				// the lowest slot pressing wins; slot -1 is the keyboard, controller -1 with
				// KeyPadMouse 0.
				if(p_PlayKey(10,1,3)!=0 || p_PlayKey(11,1,3)!=0 || p_PlayKey(12,1,3)!=0 || p_PlayKey(13,1,3)!=0 && bb_.g_isOuya==0 || p_PlayKey(16,1,3)!=0 || p_PlayKey(17,1,3)!=0){
					m_PrimaryController=3;
					m_KeyPadMouse=1;
				}
				if(p_PlayKey(10,1,2)!=0 || p_PlayKey(11,1,2)!=0 || p_PlayKey(12,1,2)!=0 || p_PlayKey(13,1,2)!=0 && bb_.g_isOuya==0 || p_PlayKey(16,1,2)!=0 || p_PlayKey(17,1,2)!=0){
					m_PrimaryController=2;
					m_KeyPadMouse=1;
				}
				if(p_PlayKey(10,1,1)!=0 || p_PlayKey(11,1,1)!=0 || p_PlayKey(12,1,1)!=0 || p_PlayKey(13,1,1)!=0 && bb_.g_isOuya==0 || p_PlayKey(16,1,1)!=0 || p_PlayKey(17,1,1)!=0){
					m_PrimaryController=1;
					m_KeyPadMouse=1;
				}
				if(p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0 || p_PlayKey(13,1,0)!=0 && bb_.g_isOuya==0 || p_PlayKey(16,1,0)!=0 || p_PlayKey(17,1,0)!=0){
					m_PrimaryController=0;
					m_KeyPadMouse=1;
				}
				if(p_PlayKey(10,1,-1)!=0 || p_PlayKey(11,1,-1)!=0 || p_PlayKey(12,1,-1)!=0 || p_PlayKey(13,1,-1)!=0 && bb_.g_isOuya==0 || p_PlayKey(16,1,-1)!=0 || p_PlayKey(17,1,-1)!=0){
					m_PrimaryController=-1;
					m_KeyPadMouse=0;
				}
			}
			if(m_MenuSelect==8){
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,1.0f,.0f);
				m_OptionsOn=1;
				m_OptionsSelect=0;
			}
		}
		p_ResetDraw();
		p_SetSize(0.5f,-3717.0f);
		// Action 15, or the logo button at the top right below, opens the credits.
		if(m_kdis==0 && p_PlayKeyAll(15,1)!=0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_kdis=1;
			p_PlaySFX(99,1.0f,1.0f,.0f);
			m_CreditsOn=1;
		}
		p_SetSize(0.35f,-3717.0f);
		if(p_Button(93,bb_.g_jscrw-70.0f,(float)(32+m_MenuIn*4),0)!=0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,.0f);
			m_CreditsOn=1;
		}
		// A drag with no latch set scrolls the strip: the pointer's movement since the last update
		// times 1.5 joins the velocity once it exceeds 2 pixels, and m_mdis 2 then keeps the drag
		// from counting as a tap.
		if(m_mdis!=1 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0 && m_mdAll>0){
			if(m_MenuOrientation==1){
				m_MenuPush=(float)(m_my-m_mwy)*1.5f;
			}
			if(m_MenuOrientation==0){
				m_MenuPush=(float)(m_mx-m_mwx)*1.5f;
			}
			if(m_MenuPush<-2.0f || m_MenuPush>2.0f){
				m_MenuAccel+=m_MenuPush;
				m_mdis=2;
			}
		}
		return 0;
	}
	public final int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	}
	public final int p_GC_Badges(){
		return 0;
	}
	/**
	 * Files m_Score into the tables of the converted m_GameType, then saves. The top ten takes it
	 * at the first rank it strictly beats, shifting lower ranks down and dropping rank 9; the last
	 * ten always shifts and puts it first. Example: top 50, 40, 30 and score 45 give 50, 45, 40,
	 * 30; a score equal to an entry goes below it.
	 */
	public final int p_LoadMenu(){
		m_g=(m_GameType-1)*10;
		m_u=-1;
		m_n=0;
		while(m_n<=9){
			if(m_Score>m_High[m_g+m_n] && m_u==-1){
				m_u=m_n;
			}
			m_n+=1;
		}
		if(m_u>-1){
			m_n=9;
			while(m_n>=m_u+1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
				m_n+=-1;
			}
			m_High[m_g+m_u]=m_Score;
		}
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		m_g+=70;
		m_n=9;
		while(m_n>=1){
			m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
			m_n+=-1;
		}
		m_High[m_g]=m_Score;
		p_Save();
		return 0;
	}
	/**
	 * Quit confirmation for mode 4: action 10 returns to the menu, actions 11, 12 or 99 call
	 * bb_std_lang.error. Input is read only with both latches clear, so the press that opened this
	 * screen does not answer it.
	 */
	public final int p_OuyaQuit(){
		p_CLS2D(180.0f,180.0f,180.0f,-1.0f);
		p_SetSize(3.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,.0f);
		p_SetSize(2.0f,-3717.0f);
		m_x=(int)(bb_.g_jscrw*0.65f);
		m_y=(int)(bb_.g_jscrh*0.3f);
		p_SetSize(3.0f,-3717.0f);
		p_Text((float)(m_x),(float)(m_y),"It looks like you're",1.0f,1.0f);
		m_y+=32;
		p_Text((float)(m_x),(float)(m_y),"trying to QUIT!",1.0f,1.0f);
		m_y+=36;
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x),(float)(m_y),"Are you absolutely sure",1.0f,1.0f);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"you want to quit the game?",1.0f,1.0f);
		m_y+=28;
		p_Text((float)(m_x),(float)(m_y),"Isn't this fun?",1.0f,1.0f);
		m_y+=20;
		m_y+=18;
		p_Text((float)(m_x),(float)(m_y),"It'll be a shame to see you go.",1.0f,1.0f);
		m_y+=20;
		m_y+=18;
		p_Text((float)(m_x),(float)(m_y),"Press \u00acK to Quit",1.0f,1.0f);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"or \u00acJ to return to the fun!",1.0f,1.0f);
		m_y+=20;
		if(m_mdis==0 && m_kdis==0){
			if(p_PlayKeyAll(10,1)!=0){
				m_GameMode=1;
				m_kdis=1;
				m_mdis=1;
			}
			if(p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0){
				bb_std_lang.error("");
			}
		}
		return 0;
	}
	// Queues an oval draw command (marker -3716) of 15 floats in the sprite buffer.
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<74985){
			m_sprt[m_sprtup]=-3716.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Shows the start or loading screen. m_u is the shorter virtual side and sizes the yellow disc
	 * and the dot ring. With t_fn 1 two arcs of 11 dots, light and dark, circle on opposite sides,
	 * 16 degrees apart and fading along the arc. With t_fn 0 a click in the middle half of the
	 * screen goes to the menu, calls p_Reload and restores 60 updates per second.
	 */
	public final int p_WaitStart(int t_fn){
		p_CLS2D(40.0f,40.0f,80.0f,1.0f);
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		// The spinner advances 16 degrees per call and is never wrapped; sine and cosine accept
		// any angle.
		m_wr+=16;
		if(t_fn==1){
			m_n=0;
			while(m_n<=10){
				p_SetCol(250.0f,250.0f,250.0f,((float)(m_n))/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin((m_wr+180+m_n*16)*bb_std_lang.D2R))*(float)(m_u)*0.25f,bb_.g_jscrh*0.5f-(float)(Math.cos((m_wr+180+m_n*16)*bb_std_lang.D2R))*(float)(m_u)*0.25f,8.0f,8.0f);
				m_n+=1;
			}
		}
		p_SetCol(255.0f,255.0f,0.0f,0.8f);
		p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(m_u)*0.3f,(float)(m_u)*0.3f);
		p_SetCol(250.0f,160.0f,60.0f,0.7f);
		p_Rect(0.0f,bb_.g_jscrh*0.4f,bb_.g_jscrw,bb_.g_jscrh*0.2f);
		p_ResetDraw();
		p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
		if(t_fn==1){
			m_n=0;
			while(m_n<=10){
				p_SetCol(50.0f,50.0f,50.0f,((float)(m_n))/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin((m_wr+m_n*16)*bb_std_lang.D2R))*(float)(m_u)*0.25f,bb_.g_jscrh*0.5f-(float)(Math.cos((m_wr+m_n*16)*bb_std_lang.D2R))*(float)(m_u)*0.25f,8.0f,8.0f);
				m_n+=1;
			}
		}
		if(t_fn==0){
			p_SetSize(1.0f,-3717);
			p_SetCol(0.0f,0.0f,0.0f,0.2f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,136.0f,24.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,132.0f,20.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,128.0f,16.0f);
			p_SetSize(2.0f,-3717);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,"Click to Start",1.0f,1.0f);
		}
		if(t_fn==0 && (m_mdAll2>0 || m_mdAll>0)){
			if(m_mx>bb_.g_jscrw*0.25f && m_my>bb_.g_jscrh*0.25f && m_mx<bb_.g_jscrw*0.75f && m_my<bb_.g_jscrh*0.75f){
				m_mdis=1;
				m_GameMode=1;
				p_Reload();
				bb_app.g_SetUpdateRate(60);
			}
		}
		return 0;
	}
	/**
	 * Whole number from t_fa to t_fb inclusive when t_fa is below t_fb: the upper bound is raised
	 * by 0.99 before flooring, so p_Rand(1,4) draws from 1..4.99 and floors to 1, 2, 3 or 4.
	 */
	public final int p_Rand(float t_fa,float t_fb){
		return (int)((float)(Math.floor(bb_random.g_Rnd2(t_fa,t_fb+0.99f))));
	}
	/**
	 * Moves every star by its speed times the given drift and wraps it to the opposite side once
	 * it passes 16 pixels plus overscan outside the screen, with a fresh position on the other
	 * axis, speed and frame. Speed doubles as alpha, so slower stars look dimmer. Example: speed
	 * 0.5 and drift -0.5 move a star 0.25 pixels left per call.
	 */
	public final int p_DoStars(float t_movex,float t_movey){
		p_ResetDraw();
		for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+m_Star[t_astar*10+3]*t_movex;
			m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+m_Star[t_astar*10+3]*t_movey;
			if(m_Star[t_astar*10+1]<-(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
			}
			if(m_Star[t_astar*10+1]>bb_.g_jscrw+(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+1]=m_Star[t_astar*10+1]-(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
			}
			if(m_Star[t_astar*10+2]<-(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
			}
			if(m_Star[t_astar*10+2]>bb_.g_jscrh+(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+2]=m_Star[t_astar*10+2]-(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
			}
			m_Star[t_astar*10+5]=m_Star[t_astar*10+5]+m_Star[t_astar*10+6];
			p_Alpha(m_Star[t_astar*10+3]);
			p_DrawImg(96,m_Star[t_astar*10+1],m_Star[t_astar*10+2],m_Star[t_astar*10+0]);
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Turns a press into a virtual stick: the first frame of a press sets the centre under the
	 * pointer, later frames give the offset divided by 72 clamped to -1..1, with a dead zone when
	 * both axes are under 0.1. The centre creeps 4 pixels per frame toward a pointer more than 64
	 * away. Example: centre x 100 and pointer 136 give 0.5.
	 */
	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			if(m_mcx>-1){
				m_ControlX=(float)(m_mx-m_mcx)/72.0f;
				m_ControlY=(float)(m_my-m_mcy)/72.0f;
				if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
					m_ControlX=0.0f;
					m_ControlY=0.0f;
				}
				if(m_mx<m_mcx-64){
					m_mcx-=4;
				}
				if(m_mx>m_mcx+64){
					m_mcx+=4;
				}
				if(m_my<m_mcy-64){
					m_mcy-=4;
				}
				if(m_my>m_mcy+64){
					m_mcy+=4;
				}
			}
			if(m_mcx<0){
				m_mcx=m_mx;
				m_mcy=m_my;
			}
			p_SetCol(0.0f,100.0f,250.0f,0.25f);
			p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
			p_Oval((float)(m_mx),(float)(m_my),8.0f,8.0f);
		}
		if(m_ControlX<-1.0f){
			m_ControlX=-1.0f;
		}
		if(m_ControlX>1.0f){
			m_ControlX=1.0f;
		}
		if(m_ControlY<-1.0f){
			m_ControlY=-1.0f;
		}
		if(m_ControlY>1.0f){
			m_ControlY=1.0f;
		}
		// The second stick values are only clamped here; this method never sets them.
		if(m_ControlX2<-1.0f){
			m_ControlX2=-1.0f;
		}
		if(m_ControlX2>1.0f){
			m_ControlX2=1.0f;
		}
		if(m_ControlY2<-1.0f){
			m_ControlY2=-1.0f;
		}
		if(m_ControlY2>1.0f){
			m_ControlY2=1.0f;
		}
		if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f) && bb_.g_DebugMode==1){
			p_SetCol(0.0f,180.0f,250.0f,0.5f);
			p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
			p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
		}
		return 0;
	}
	/**
	 * The value is an offset into m_Part (slot times 10), not a slot number, and since each match
	 * overwrites the previous one the highest free slot is returned; -1 when none is free.
	 */
	public final int p_FreeParticle(){
		//' Returns the next free particle ID
		int t_fc=-1;
		for(int t_fn=0;t_fn<=m_MostParticles;t_fn=t_fn+1){
			if(m_Part[t_fn*10]==0.0f){
				t_fc=t_fn*10;
			}
		}
		return t_fc;
	}
	/**
	 * Starts a particle at t_fx,t_fy; -3717 for direction or power picks 0..360 degrees or 3..8.
	 * Direction 0 points up and 90 right, so 90 with power 5 gives velocity 5, about 0. With no
	 * free slot nothing happens.
	 */
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
		if(t_fdirection==-3717){
			t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(t_fpower==-3717){
			t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
		}
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_ftype);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			m_Part[t_ff+3]=(float)(Math.sin(bb_std_lang.D2R*t_fdirection))*t_fpower;
			m_Part[t_ff+4]=-(float)(Math.cos(bb_std_lang.D2R*t_fdirection))*t_fpower;
			m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
			m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
			m_Part[t_ff+8]=(float)(t_fink);
			m_Part[t_ff+9]=(float)(p_Rand(0.0f,255.0f));
		}
		return 0;
	}
	/**
	 * Removes one player's trail: every grid cell holding ink t_fp inside the visible area becomes
	 * empty and every segment record of that ink is marked unused. This matches a player because
	 * p_PrepareArena gives slot n ink n.
	 */
	public final int p_FlushGrid(int t_fp){
		//' Flushes the PaintGrid
		for(int t_fx=0;t_fx<=bb_.g_jscrw;t_fx=t_fx+1){
			for(int t_fy=0;t_fy<=bb_.g_jscrh;t_fy=t_fy+1){
				if(m_grid[t_fy*1000+t_fx]==t_fp){
					m_grid[t_fy*1000+t_fx]=0;
				}
			}
		}
		for(int t_fx2=0;t_fx2<=4000;t_fx2=t_fx2+1){
			if(m_line[t_fx2*10+5]==t_fp){
				m_line[t_fx2*10]=0;
			}
		}
		return 0;
	}
	/**
	 * Opens a segment record at t_fx,t_fy with start and end equal and returns its offset in
	 * m_line. Records form a ring of 4001, the counter wrapping from 4000 to 0. When a reused
	 * record still holds a segment, its cells are cleared from the grid first, so the oldest trail
	 * pieces vanish once 4000 newer segments exist.
	 */
	public final int p_NewLine(int t_fd,int t_fx,int t_fy,int t_fi){
		m_linecount+=1;
		if(m_linecount>4000){
			m_linecount=0;
		}
		int t_fl=m_linecount*10;
		if(t_fl>-1){
			if(m_line[t_fl]!=0){
				int t_pa=m_line[t_fl+1];
				int t_pb=m_line[t_fl+3];
				if(t_pb<t_pa){
					t_pa=m_line[t_fl+3];
					t_pb=m_line[t_fl+1];
				}
				int t_pc=m_line[t_fl+2];
				int t_pd=m_line[t_fl+4];
				if(t_pd<t_pc){
					t_pc=m_line[t_fl+4];
					t_pd=m_line[t_fl+2];
				}
				if(t_pa==t_pb || t_pc==t_pd){
					for(int t_px=t_pa;t_px<=t_pb;t_px=t_px+1){
						for(int t_py=t_pc;t_py<=t_pd;t_py=t_py+1){
							m_grid[t_py*1000+t_px]=0;
						}
					}
				}
			}
			m_line[t_fl]=t_fd;
			//'Type
			m_line[t_fl+1]=t_fx;
			//'From X
			m_line[t_fl+2]=t_fy;
			//'From Y
			m_line[t_fl+3]=t_fx;
			//'To X
			m_line[t_fl+4]=t_fy;
			//'To Y
			m_line[t_fl+5]=t_fi;
			//'Ink
		}
		return t_fl;
	}
	/**
	 * Extends segment t_fl to t_fx,t_fy when its direction equals t_fd; otherwise opens a new
	 * segment at the old end point with the new direction and extends that. The grid cell takes
	 * ink t_fi either way. Callers must keep the returned offset, which changes after a turn, as
	 * p_Game does in slot +10.
	 */
	public final int p_LineTo(int t_fl,int t_fx,int t_fy,int t_fi,int t_fd,int t_fp){
		int t_fw=t_fl;
		if(m_line[t_fw]!=t_fd){
			t_fl=p_NewLine(t_fd,m_line[t_fw+3],m_line[t_fw+4],t_fi);
		}
		if(t_fl>-1 && t_fl<50000){
			m_line[t_fl+3]=t_fx;
			m_line[t_fl+4]=t_fy;
		}
		m_grid[t_fy*1000+t_fx]=t_fi;
		return t_fl;
	}
	public final int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}
	/**
	 * Sets the draw colour from palette entry t_fn (1..9, grey for others) times brightness t_fd
	 * times 255, each channel clamped to 0..255. Example: ink 2 at 0.3 gives 76.5, 38.25, 7.65;
	 * ink 1 at 100 saturates all three channels to 255, which p_SomebodyWon uses for a white
	 * flash.
	 */
	public final int p_Ink(int t_fn,float t_fd){
		float t_fr=.0f;
		float t_fg=.0f;
		float t_fb=.0f;
		int t_6=t_fn;
		if(t_6==1){
			t_fr=1.0f;
			t_fg=0.1f;
			t_fb=0.1f;
		}else{
			if(t_6==2){
				t_fr=1.0f;
				t_fg=0.5f;
				t_fb=0.1f;
			}else{
				if(t_6==3){
					t_fr=1.0f;
					t_fg=1.0f;
					t_fb=0.1f;
				}else{
					if(t_6==4){
						t_fr=0.1f;
						t_fg=1.0f;
						t_fb=0.1f;
					}else{
						if(t_6==5){
							t_fr=0.1f;
							t_fg=1.0f;
							t_fb=1.0f;
						}else{
							if(t_6==6){
								t_fr=0.1f;
								t_fg=0.1f;
								t_fb=1.0f;
							}else{
								if(t_6==7){
									t_fr=0.5f;
									t_fg=0.1f;
									t_fb=1.0f;
								}else{
									if(t_6==8){
										t_fr=1.0f;
										t_fg=0.1f;
										t_fb=0.5f;
									}else{
										if(t_6==9){
											t_fr=1.0f;
											t_fg=1.0f;
											t_fb=1.0f;
										}else{
											t_fr=0.3f;
											t_fg=0.3f;
											t_fb=0.3f;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		t_fr=t_fr*t_fd*255.0f;
		t_fg=t_fg*t_fd*255.0f;
		t_fb=t_fb*t_fd*255.0f;
		if(t_fr<0.0f){
			t_fr=0.0f;
		}
		if(t_fr>255.0f){
			t_fr=255.0f;
		}
		if(t_fg<0.0f){
			t_fg=0.0f;
		}
		if(t_fg>255.0f){
			t_fg=255.0f;
		}
		if(t_fb<0.0f){
			t_fb=0.0f;
		}
		if(t_fb>255.0f){
			t_fb=255.0f;
		}
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		return 0;
	}
	/**
	 * Advances each live particle by its velocity and spin and fades it 0.01 per frame, so a life
	 * of 0.7..1.3 lasts about 70 to 130 frames. Type 2 adds friction on x and gravity on y, types
	 * 1..9 draw a frame from slot 96 tinted by their ink, and type 99 draws its +9 value as
	 * unrotated text. Positions are drawn relative to the camera offset.
	 */
	public final int p_DoParticles(){
		p_ResetDraw();
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			int t_ID2=t_apart*10;
			if(m_Part[t_ID2]>0.0f){
				m_Part[t_ID2+1]=m_Part[t_ID2+1]+m_Part[t_ID2+3];
				m_Part[t_ID2+2]=m_Part[t_ID2+2]+m_Part[t_ID2+4];
				m_Part[t_ID2+5]=m_Part[t_ID2+5]+m_Part[t_ID2+6];
				p_SetRot(m_Part[t_ID2+5]);
				if(m_Part[t_ID2]==99.0f){
					p_SetRot(0.0f);
				}
				//'TYPE=2
				if(m_Part[t_ID2]==2.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.95f;
					//Friction
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
					//Gravity
				}
				p_Alpha(m_Part[t_ID2+7]);
				if(m_Part[t_ID2+7]>1.0f){
					p_Alpha(1.0f);
				}
				p_SetSize(1.0f,-3717);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)(m_Part[t_ID2+8]),1.0f);
				if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<10.0f){
					p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
				}
				if(m_Part[t_ID2]==99.0f){
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)(m_Part[t_ID2+9])),1.0f,1.0f);
				}
				m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.01f;
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
	// Per-frame update: draws the arena, steers and moves each player (human or AI), then draws the trails.
	public final int p_Game(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		// The camera eases an eighth of the way to its aim each frame.
		float t_dx=(m_scrx-m_aimx)/8.0f;
		float t_dy=(m_scry-m_aimy)/8.0f;
		m_scrx-=t_dx;
		m_scry-=t_dy;
		p_ResetDraw();
		// Star drift speeds up with the fast-forward counter m_plr[497].
		p_DoStars(-(0.5f+m_plr[497]/3.0f),0.0f);
		p_AnalogueControl();
		p_ResetDraw();
		int t_gw=(int)bb_.g_jscrw;
		int t_gh=(int)bb_.g_jscrh;
		p_SetCol(255.0f,128.0f,128.0f,1.0f);
		// Border bars 8 pixels wide, drawn over the wall cells p_PrepareArena marks with 100.
		p_Rect(0.0f,0.0f,(float)(t_gw),8.0f);
		p_Rect(0.0f,0.0f,8.0f,(float)(t_gh));
		p_Rect((float)(t_gw-8),0.0f,8.0f,(float)(t_gh));
		p_Rect(0.0f,(float)(t_gh-8),(float)(t_gw),8.0f);
		// m_plr[498] is the number of human-steered players counted last frame; m_plr[499] is
		// recounted below.
		m_plr[498]=m_plr[499];
		m_plr[499]=0.0f;
		// Steps per frame is m_k+1, from the speed setting 0..3. When no human was steering
		// (outside AI play) or fewer than two remain, m_plr[497] grows 0.03 per frame up to 12 and
		// raises the step count; after 100 such frames it is 3, giving 4 steps.
		m_k=m_Set[3];
		if((m_plr[498]==0.0f && m_AIPlay==0) || m_alive<2){
			m_plr[497]=m_plr[497]+0.03f;
			if(m_plr[497]>12.0f){
				m_plr[497]=12.0f;
			}
			m_k=(int)m_plr[497];
		}
		if(m_k<m_Set[3]){
			m_k=m_Set[3];
		}
		for(m_j=0;m_j<=m_k;m_j=m_j+1){
			m_alive=0;
			// Each step updates slots 1..8 in order, so a lower slot moves first and can take a
			// cell that a higher slot reaches in the same step.
			for(m_n=1;m_n<=8;m_n=m_n+1){
				m_p=m_n*20;
				if(m_plr[m_p]>0.0f){
					m_alive+=1;
					// Ends as the highest slot still present; p_SomebodyWon treats it as the
					// round's survivor.
					m_plr[451]=(float)(m_n);
					// Death timer: 1 on impact, then +2 per step, with particles while it is under
					// 16. With m_Set[2] 0 the trail fades by (50-t)/30, so 35 gives 0.5, and above
					// 49 the player is removed and its trail flushed; with m_Set[2] 1 the trail is
					// drawn saturated and kept.
					if(m_plr[m_p+8]>0.0f){
						if(m_plr[m_p+8]<16.0f){
							for(m_m=0;m_m<=3;m_m=m_m+1){
								p_ThrowParticle(m_plr[m_p+1],m_plr[m_p+2],(int)m_plr[m_p],9,-3717,-3717);
							}
						}
						m_plr[m_p+8]=m_plr[m_p+8]+2.0f;
						if(m_Set[2]==0){
							m_fade[(int)(m_plr[m_p])]=(50.0f-m_plr[m_p+8])/30.0f;
							if(m_plr[m_p+8]>49.0f){
								m_plr[m_p]=0.0f;
								p_FlushGrid(m_n);
							}
						}
						if(m_Set[2]==1){
							m_fade[(int)(m_plr[m_p])]=500.0f;
							if(m_plr[m_p+8]>49.0f){
								m_plr[m_p]=0.0f;
							}
						}
					}
					if(m_plr[m_p+8]==0.0f){
						m_d=(int)m_plr[m_p+5];
						// Values above -2 mean a human controller (-1 keyboard, 0..3 controllers);
						// AI slots hold -5 or lower.
						if(m_plr[m_p+15]>-2.0f){
							m_plr[499]=m_plr[499]+1.0f;
							// A turn into the opposite of the current direction is refused, so a
							// player cannot reverse onto its own trail.
							if(p_PlayKey(3,1,(int)m_plr[m_p+15])!=0 && m_d!=1){
								m_plr[m_p+5]=3.0f;
							}
							if(p_PlayKey(5,1,(int)m_plr[m_p+15])!=0 && m_d!=3){
								m_plr[m_p+5]=1.0f;
							}
							if(p_PlayKey(0,1,(int)m_plr[m_p+15])!=0 && m_d!=2){
								m_plr[m_p+5]=4.0f;
							}
							if(p_PlayKey(8,1,(int)m_plr[m_p+15])!=0 && m_d!=4){
								m_plr[m_p+5]=2.0f;
							}
							// The virtual stick steers every human slot, with a 0.3 threshold.
							if(m_ControlX<-0.3f && m_d!=1){
								m_plr[m_p+5]=3.0f;
							}
							if(m_ControlX>0.3f && m_d!=3){
								m_plr[m_p+5]=1.0f;
							}
							if(m_ControlY<-0.3f && m_d!=2){
								m_plr[m_p+5]=4.0f;
							}
							if(m_ControlY>0.3f && m_d!=4){
								m_plr[m_p+5]=2.0f;
							}
						}
						// AI: when its cooldown has run out it measures free run in each direction
						// up to its look distance times a random stride of 1 or 2. A run grows
						// only while the previous sample was counted, so the first occupied sample
						// stops it. Example: stride 2 checks cells 2, 4, 6 and stops at the first
						// blocked one.
						if(m_plr[m_p+15]<-1.0f && m_Paused==0){
							m_plr[m_p+11]=0.0f;
							m_plr[m_p+12]=0.0f;
							m_plr[m_p+13]=0.0f;
							m_plr[m_p+14]=0.0f;
							m_s=p_Rand(1.0f,2.0f);
							if(m_plr[m_p+16]<1.0f){
								for(m_e=1;m_e<=bb_math.g_Abs2(m_plr[m_p+15])*m_s;m_e=m_e+1){
									m_d=m_e;
									m_x=(int)(m_plr[m_p+1]+(float)(m_d));
									m_y=(int)(m_plr[m_p+2]);
									if(m_x>-1 && m_x<t_gw && m_y>-1 && m_y<t_gh){
										if(m_grid[m_x+m_y*1000]==0){
											if(m_plr[m_p+11]==(float)(m_d)-m_s){
												m_plr[m_p+11]=(float)(m_d);
											}
										}
									}
									m_x=(int)(m_plr[m_p+1]);
									m_y=(int)(m_plr[m_p+2]+(float)(m_d));
									if(m_x>-1 && m_x<t_gw && m_y>-1 && m_y<t_gh){
										if(m_grid[m_x+m_y*1000]==0){
											if(m_plr[m_p+12]==(float)(m_d)-m_s){
												m_plr[m_p+12]=(float)(m_d);
											}
										}
									}
									m_x=(int)(m_plr[m_p+1]-(float)(m_d));
									m_y=(int)(m_plr[m_p+2]);
									if(m_x>-1 && m_x<t_gw && m_y>-1 && m_y<t_gh){
										if(m_grid[m_x+m_y*1000]==0){
											if(m_plr[m_p+13]==(float)(m_d)-m_s){
												m_plr[m_p+13]=(float)(m_d);
											}
										}
									}
									m_x=(int)(m_plr[m_p+1]);
									m_y=(int)(m_plr[m_p+2]-(float)(m_d));
									if(m_x>-1 && m_x<t_gw && m_y>-1 && m_y<t_gh){
										if(m_grid[m_x+m_y*1000]==0){
											if(m_plr[m_p+14]==(float)(m_d)-m_s){
												m_plr[m_p+14]=(float)(m_d);
											}
										}
									}
								}
							}
							// The cooldown counts down every step, including steps where the
							// measuring above is skipped.
							m_plr[m_p+16]=m_plr[m_p+16]-1.0f;
							m_d=(int)m_plr[m_p+5];
							// m_r picks which side to try, m_t is the cooldown after a turn (2..8
							// steps), and m_s a random direction for wandering.
							m_r=p_Rand(0.0f,1.0f);
							m_t=p_Rand(2.0f,8.0f);
							m_s=p_Rand(1.0f,4.0f);
							m_q=0;
							// Once the cooldown is below -2, a 1-in-30 chance per step picks a
							// wander direction whose free run exceeds the look distance.
							if(m_plr[m_p+16]<-2.0f){
								if(bb_random.g_Rnd2(0.0f,30.0f)<1.0f){
									if(m_plr[m_p+11]>bb_math.g_Abs2(m_plr[m_p+15]) && m_s==1){
										m_q=1;
									}
									if(m_plr[m_p+12]>bb_math.g_Abs2(m_plr[m_p+15]) && m_s==2){
										m_q=2;
									}
									if(m_plr[m_p+13]>bb_math.g_Abs2(m_plr[m_p+15]) && m_s==3){
										m_q=3;
									}
									if(m_plr[m_p+14]>bb_math.g_Abs2(m_plr[m_p+15]) && m_s==4){
										m_q=4;
									}
								}
							}
							// Turns when the run ahead (slot +10+direction, so +11..+14) is
							// shorter than the look distance or a wander was picked; m_r selects
							// which perpendicular is tried, taken only if it has more room than
							// ahead or is the wander target. Example: heading +x with 3 free
							// ahead, look 8, 20 free in +y and m_r 0 turns to +y.
							if((m_plr[m_p+10+m_d]<bb_math.g_Abs2(m_plr[m_p+15]) || m_q>0) && m_plr[m_p+16]<1.0f){
								if(m_d==1 && (m_plr[m_p+12]>m_plr[m_p+11] || m_q==2) && m_r==0){
									m_plr[m_p+5]=2.0f;
									m_plr[m_p+16]=(float)(m_t);
								}
								if(m_d==1 && (m_plr[m_p+14]>m_plr[m_p+11] || m_q==4) && m_r==1){
									m_plr[m_p+5]=4.0f;
									m_plr[m_p+16]=(float)(m_t);
								}
								if(m_d==2 && (m_plr[m_p+11]>m_plr[m_p+12] || m_q==1) && m_r==0){
									m_plr[m_p+5]=1.0f;
									m_plr[m_p+16]=(float)(m_t);
								}
								if(m_d==2 && (m_plr[m_p+13]>m_plr[m_p+12] || m_q==3) && m_r==1){
									m_plr[m_p+5]=3.0f;
									m_plr[m_p+16]=(float)(m_t);
								}
								if(m_d==3 && (m_plr[m_p+12]>m_plr[m_p+13] || m_q==2) && m_r==0){
									m_plr[m_p+5]=2.0f;
									m_plr[m_p+16]=(float)(m_t);
								}
								if(m_d==3 && (m_plr[m_p+14]>m_plr[m_p+13] || m_q==4) && m_r==1){
									m_plr[m_p+5]=4.0f;
									m_plr[m_p+16]=(float)(m_t);
								}
								if(m_d==4 && (m_plr[m_p+11]>m_plr[m_p+14] || m_q==1) && m_r==0){
									m_plr[m_p+5]=1.0f;
									m_plr[m_p+16]=(float)(m_t);
								}
								if(m_d==4 && (m_plr[m_p+13]>m_plr[m_p+14] || m_q==3) && m_r==1){
									m_plr[m_p+5]=3.0f;
									m_plr[m_p+16]=(float)(m_t);
								}
							}
						}
						// Movement, one cell per step, held while paused or after a quit. A free
						// cell ahead is entered first; then, if the cell ahead of the new position
						// is occupied, the player enters it as well, starts its death timer and
						// plays sound 4 at a random pitch.
						if(m_Paused==0 && m_EndofGame==0){
							if(m_plr[m_p+5]==1.0f){
								if(m_grid[(int)(m_plr[m_p+2]*1000.0f+(m_plr[m_p+1]+1.0f))]==0){
									m_plr[m_p+1]=m_plr[m_p+1]+1.0f;
								}
							}
							if(m_plr[m_p+5]==2.0f){
								if(m_grid[(int)((m_plr[m_p+2]+1.0f)*1000.0f+m_plr[m_p+1])]==0){
									m_plr[m_p+2]=m_plr[m_p+2]+1.0f;
								}
							}
							if(m_plr[m_p+5]==3.0f){
								if(m_grid[(int)(m_plr[m_p+2]*1000.0f+(m_plr[m_p+1]-1.0f))]==0){
									m_plr[m_p+1]=m_plr[m_p+1]-1.0f;
								}
							}
							if(m_plr[m_p+5]==4.0f){
								if(m_grid[(int)((m_plr[m_p+2]-1.0f)*1000.0f+m_plr[m_p+1])]==0){
									m_plr[m_p+2]=m_plr[m_p+2]-1.0f;
								}
							}
							if(m_plr[m_p+5]==1.0f){
								if(m_grid[(int)(m_plr[m_p+2]*1000.0f+(m_plr[m_p+1]+1.0f))]>0){
									m_plr[m_p+1]=m_plr[m_p+1]+1.0f;
									m_plr[m_p+8]=1.0f;
									p_PlaySFX(4,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
								}
							}
							if(m_plr[m_p+5]==2.0f){
								if(m_grid[(int)((m_plr[m_p+2]+1.0f)*1000.0f+m_plr[m_p+1])]>0){
									m_plr[m_p+2]=m_plr[m_p+2]+1.0f;
									m_plr[m_p+8]=1.0f;
									p_PlaySFX(4,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
								}
							}
							if(m_plr[m_p+5]==3.0f){
								if(m_grid[(int)(m_plr[m_p+2]*1000.0f+(m_plr[m_p+1]-1.0f))]>0){
									m_plr[m_p+1]=m_plr[m_p+1]-1.0f;
									m_plr[m_p+8]=1.0f;
									p_PlaySFX(4,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
								}
							}
							if(m_plr[m_p+5]==4.0f){
								if(m_grid[(int)((m_plr[m_p+2]-1.0f)*1000.0f+m_plr[m_p+1])]>0){
									m_plr[m_p+2]=m_plr[m_p+2]-1.0f;
									m_plr[m_p+8]=1.0f;
									p_PlaySFX(4,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
								}
							}
							// Records the step in the trail; the returned segment offset replaces
							// slot +10 and the grid cell takes the player's ink.
							m_plr[m_p+10]=(float)(p_LineTo((int)m_plr[m_p+10],(int)m_plr[m_p+1],(int)m_plr[m_p+2],(int)m_plr[m_p],(int)m_plr[m_p+5],m_n));
						}
					}
				}
			}
		}
		// Music stops once fewer than two players remain.
		if(m_alive<2 && m_IsPlaying==1){
			p_StopTune();
			m_IsPlaying=0;
		}
		// Draws every live segment as a rectangle from its smaller to its larger corner plus 2,
		// offset by half a pixel. Example: (10,20) to (15,20) gives x 9.5, y 19.5, width 7, height
		// 2. Each ink is drawn at its m_fade brightness.
		for(m_n=0;m_n<=5000;m_n=m_n+1){
			if(m_line[m_n*10]>0){
				p_Ink(m_line[m_n*10+5],m_fade[m_line[m_n*10+5]]);
				m_a=m_line[m_n*10+1];
				m_b=m_line[m_n*10+3];
				m_c=m_line[m_n*10+2];
				m_d=m_line[m_n*10+4];
				if(m_b<m_a){
					m_t=m_a;
					m_a=m_b;
					m_b=m_t;
				}
				if(m_d<m_c){
					m_t=m_c;
					m_c=m_d;
					m_d=m_t;
				}
				p_Rect((float)(m_a)-0.5f,(float)(m_c)-0.5f,(float)(m_b-m_a+2),(float)(m_d-m_c+2));
			}
		}
		// Round over: the survivor slot gains a win and the result screen starts with its timer at
		// 0.
		if(m_alive==0){
			m_GameMode=16;
			m_plr[455]=0.0f;
			m_KeepScore[(int)m_plr[451]]=m_KeepScore[(int)m_plr[451]]+1;
		}
		p_DoParticles();
		// The displayed score closes a sixth of the gap per frame and snaps once within 6.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		return 0;
	}
	/**
	 * 1 when any touch point that is down lies inside the t_fw by t_fh box centred on t_fx,t_fy.
	 */
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-t_fw*0.5f && m_ty[t_fn]>t_fy-t_fh*0.5f && m_tx[t_fn]<t_fw*0.5f+t_fx && m_ty[t_fn]<t_fh*0.5f+t_fy){
				t_fo=1;
			}
		}
		return t_fo;
	}
	/**
	 * Draws and handles the pause panel: resume in the centre, quit on the left, options cog on
	 * the right, plus an overscan slider when g_isOuya is 1. Taps act directly; keys move
	 * m_PausedMenu among the three and action 10 confirms.
	 */
	public final int p_PauseMenu(){
		p_ResetDraw();
		// Backdrop alpha tracks the panel position: at y 160 on a 320-high screen it is 160/256 =
		// 0.625.
		p_SetCol(0.0f,0.0f,0.0f,(float)bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		// The panel slides 24 pixels per frame to mid-screen or back to -64; once sliding out
		// passes -32, m_Paused clears and play continues.
		if(m_PausedMove==1 && (float)m_PausedIn<bb_.g_jscrh/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		if(m_Orientation==1){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-64),256.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect(bb_.g_jscrw/2.0f-140.0f,(float)(m_PausedIn-52),280.0f,104.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn+56),256.0f,8.0f);
		}
		if(m_Orientation==0){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn-92),192.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-80),256.0f,160.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn+84),192.0f,8.0f);
		}
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,(float)(m_PausedIn-150),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)m_Set[14]*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			// A tap on the slider toggles overscan: from 32 or more it becomes 1, from below 32 it
			// becomes 96, because the second test still sees the old overscan value.
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			// Actions 14 and 15 step overscan by 16 within 1..96; the knob sits at m_Set[14]*2.67,
			// so 96 is about 256 pixels along the track.
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]=m_Set[14]-16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]=m_Set[14]+16;
				m_kdis=1;
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=m_Set[14];
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(50.0f,50.0f,250.0f,1.0f);
		// Resume starts the slide-out; m_Paused stays 1 until the panel has left.
		if(p_Button(97,bb_.g_jscrw/2.0f,(float)m_PausedIn,3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,bb_.g_jscrw/2.0f,(float)m_PausedIn,6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(0,1)!=0) && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(5,1)!=0 && m_kdis==0){
				m_PausedMenu=1;
				m_kdis=1;
				p_PlaySFX(98,1.2f,0.5f,0.0f);
			}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,50.0f,50.0f,1.0f);
		m_x=(int)(bb_.g_jscrw/2.0f-140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		// Quit clears the pause at once and sets m_EndofGame, which freezes play and lets
		// p_GameOver run the closing overlay.
		if(p_Button(97,m_x,m_y,1)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
			m_PausedIn=-64;
			m_EndofGame=1;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)m_x,(float)m_y,6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(bb_.g_jscrw/2.0f+140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f+96.0f);
			m_y=m_PausedIn-96;
		}
		if(m_OptionsOn==0){
			m_CogSpin+=0.2f;
		}
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)m_x,(float)m_y,8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)m_x,(float)m_y,9.0f);
		if(p_Button(95,(float)m_x,(float)m_y,10)!=0 && m_mdis==0){
			m_OptionsOn=1;
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)m_x,(float)m_y,6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_OptionsOn=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		// Action 99 also starts the slide-out, as resume does.
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	/**
	 * Overlay during play: action 99, or 13 with g_isOuya 1, and the top-left button open the
	 * pause panel sliding in with resume highlighted. The button is dimmed unless the game was
	 * started by touch. m_MenuIn is held at -32 so the menu slides in again afterwards.
	 */
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		if((p_PlayKeyAll(99,1)!=0 || (p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1)) && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_ScreenshotMode==0){
			if(m_KeyPadMouse!=2){
				p_Alpha(0.2f);
			}
			if(p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
				m_Paused=1;
				m_PausedMove=1;
				m_mdis=1;
				m_PausedMenu=0;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			p_Alpha(1.0f);
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	/**
	 * Sets the star count when t_newfigure is 1..499, otherwise keeps it, then scatters stars 0
	 * through the count inclusive over the screen plus 8 pixels. 499 stars use 5000 of the 5100
	 * floats.
	 */
	public final int p_ResetStars(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		for(int t_astar=0;t_astar<=m_MostStars;t_astar = t_astar+1){
			m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f,0.5f);
		}
		return 0;
	}
	/**
	 * Clears indices 0..499, which includes the round counters at 450..499 but not 500..511.
	 */
	public final int p_ResetPlayers(){
		m_n=0;
		while(m_n<=499){
			m_plr[m_n]=0;
			m_n=m_n+1;
		}
		return 0;
	}
	/**
	 * Prepares the player-select screen (mode 15): resets wins, stars and players, turns the menu
	 * item into m_GameType = 8 minus it, and joins the starting controller. Every controller block
	 * starts locked (+5 = 1) so the press that started the game cannot also act in player select.
	 * Example: primary controller 2 with m_KeyPadMouse 1 joins block 3 on slot 1.
	 */
	public final int p_LoadGame(){
		m_Paused=0;
		m_Set[6]=0;
		p_ResetStars(100);
		m_n=0;
		while(m_n<=9){
			m_KeepScore[m_n]=0;
			m_n=m_n+1;
		}
		m_GameType=8-m_GameType;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_GameMode=15;
		m_scrx=0;
		m_scry=0;
		m_aimx=0;
		m_aimy=0;
		if(bb_.g_HasMusicStream==1){
		}
		m_n=0;
		while(m_n<=99){
			m_PlayerSet[m_n]=0;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=9){
			m_PlayerSet[m_n*10+5]=1;
			// Block m_n belongs to controller m_n-1, so block 0 is controller -1: the keyboard's
			// when it is the primary controller, the mouse's when m_KeyPadMouse is 2.
			if(m_n==m_PrimaryController+1 && m_KeyPadMouse<2){
				m_PlayerSet[m_n*10]=1;
				m_PlayerSet[m_n*10+1]=1;
			}
			if(m_n==0 && m_KeyPadMouse==2){
				m_PlayerSet[m_n*10]=1;
				m_PlayerSet[m_n*10+1]=1;
			}
			m_n=m_n+1;
		}
		p_ResetPlayers();
		return 0;
	}
	// Sets m_x, m_y and m_d to the start position and direction of player slot m_n
	public final int p_GetPos(int t_fn){
		// Slots 1..4 start near the corners and 5..8 on the top and bottom edges, each facing into
		// the arena. t_fn is not read, and a slot outside 1..8 leaves the previous values.
		if(m_n==1){
			m_x=(int)(bb_.g_jscrw*0.1f);
			m_y=(int)(bb_.g_jscrh*0.15f);
			m_d=1;
		}
		if(m_n==2){
			m_x=(int)(bb_.g_jscrw*0.9f);
			m_y=(int)(bb_.g_jscrh*0.85f);
			m_d=3;
		}
		if(m_n==3){
			m_x=(int)(bb_.g_jscrw*0.1f);
			m_y=(int)(bb_.g_jscrh*0.85f);
			m_d=1;
		}
		if(m_n==4){
			m_x=(int)(bb_.g_jscrw*0.9f);
			m_y=(int)(bb_.g_jscrh*0.15f);
			m_d=3;
		}
		if(m_n==5){
			m_x=(int)(bb_.g_jscrw*0.4f);
			m_y=(int)(bb_.g_jscrh*0.1f);
			m_d=2;
		}
		if(m_n==6){
			m_x=(int)(bb_.g_jscrw*0.6f);
			m_y=(int)(bb_.g_jscrh*0.9f);
			m_d=4;
		}
		if(m_n==7){
			m_x=(int)(bb_.g_jscrw*0.4f);
			m_y=(int)(bb_.g_jscrh*0.9f);
			m_d=4;
		}
		if(m_n==8){
			m_x=(int)(bb_.g_jscrw*0.6f);
			m_y=(int)(bb_.g_jscrh*0.1f);
			m_d=2;
		}
		return 0;
	}
	/**
	 * Countdown before a round (mode 13): m_plr[450] falls by 1 per frame from 160 and play (mode
	 * 10) begins below 0. Each slot shows a square whose half-size is the count divided by 3
	 * clamped to 2..30 (60 gives 20), "ME!" labels fading over the last 40 frames, and its win
	 * count. Action 13, or 99 on controller 0, returns to the menu.
	 */
	public final int p_GameStructure(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		p_DoStars(-0.5f,0.0f);
		int t_gw=(int)bb_.g_jscrw;
		int t_gh=(int)bb_.g_jscrh;
		p_SetCol(255.0f,128.0f,128.0f,1.0f);
		p_Rect(0.0f,0.0f,(float)t_gw,8.0f);
		p_Rect(0.0f,0.0f,8.0f,(float)t_gh);
		p_Rect((float)(t_gw-8),0.0f,8.0f,(float)t_gh);
		p_Rect(0.0f,(float)(t_gh-8),(float)t_gw,8.0f);
		p_ResetDraw();
		m_plr[450]=m_plr[450]-1.0f;
		if(m_plr[450]<0.0f){
			m_GameMode=10;
		}
		m_s=(int)(m_plr[450]/3.0f);
		if(m_s>30){
			m_s=30;
		}
		if(m_s<2){
			m_s=2;
		}
		float t_alp=m_plr[450]/40.0f;
		if(t_alp>1.0f){
			t_alp=1.0f;
		}
		if(t_alp<0.0f){
			t_alp=0.0f;
		}
		m_n=1;
		while(m_n<=m_GameType+1){
			p_GetPos(m_n);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_Ink(m_n,1.0f);
			p_Rect((float)(m_x-(m_s+2)),(float)(m_y-(m_s+2)),(float)((m_s+2)*2),(float)((m_s+2)*2));
			p_Ink(m_n,0.3f);
			p_Rect((float)(m_x-m_s),(float)(m_y-m_s),(float)(m_s*2),(float)(m_s*2));
			p_SetCol(255.0f,255.0f,255.0f,t_alp);
			m_k=-1;
			while(m_k<=3){
				m_p=(m_k+1)*10;
				// Each controller's label sits at its own corner offset so several on one slot do
				// not overlap.
				if(m_PlayerSet[m_p]==1 && m_PlayerSet[m_p+1]==m_n){
					if(m_k==-1){
						p_Text((float)m_x,(float)m_y,"ME!",1.0f,1.0f);
						m_t+=1;
					}
					if(m_k==0){
						p_Text((float)(m_x-32),(float)(m_y-32),"ME!",1.0f,1.0f);
						m_t+=1;
					}
					if(m_k==1){
						p_Text((float)(m_x+32),(float)(m_y+32),"ME!",1.0f,1.0f);
						m_t+=1;
					}
					if(m_k==2){
						p_Text((float)(m_x-32),(float)(m_y+32),"ME!",1.0f,1.0f);
						m_t+=1;
					}
					if(m_k==3){
						p_Text((float)(m_x+32),(float)(m_y-32),"ME!",1.0f,1.0f);
						m_t+=1;
					}
				}
				m_k+=1;
			}
			p_SetSize(3.0f,-3717.0f);
			if((float)m_y<bb_.g_jscrh/2.0f){
				p_Text((float)m_x,(float)(m_y+48),String.valueOf(m_KeepScore[m_n]),1.0f,1.0f);
			}
			if((float)m_y>bb_.g_jscrh/2.0f){
				p_Text((float)m_x,(float)(m_y-48),String.valueOf(m_KeepScore[m_n]),1.0f,1.0f);
			}
			p_SetSize(1.0f,-3717.0f);
			m_n+=1;
		}
		if(p_PlayKeyAll(13,1)!=0 || p_PlayKey(99,1,0)!=0){
			m_GameMode=1;
			m_kdis=1;
			m_mdis=1;
		}
		return 0;
	}
	/**
	 * Same count rule as p_ResetStars; only the type is cleared, which marks every particle free.
	 */
	public final int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart = t_apart+1){
			m_Part[t_apart*10]=0;
		}
		return 0;
	}
	/**
	 * Stops any current stream, then plays sfx/<name>.ogg when m_Set[5] is 1 or 3, the modes that
	 * include music.
	 */
	public final int p_PlayTune(String t_fname,int t_floop){
		String t_env="sfx/"+t_fname+".ogg";
		if(m_J_MusicPlaying!=0){
			bb_audio.g_StopMusic();
			m_J_MusicPlaying=0;
		}
		if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
			bb_audio.g_PlayMusic(t_env,t_floop);
			m_J_MusicPlaying=1;
		}
		return 0;
	}
	/**
	 * Sets up a round. Grid cells up to g_jscrw by g_jscrh are cleared and an 8-pixel border set
	 * to 100; rows are 1000 cells apart, so both sizes must stay below 1000 to fit. All segment
	 * records are cleared. Slot n gets ink n, full brightness, its start cell and first segment,
	 * and a random negative look distance that a joined controller's number replaces.
	 */
	public final int p_PrepareArena(){
		p_ResetPlayers();
		p_ResetParticles(250);
		int t_gw=(int)bb_.g_jscrw;
		int t_gh=(int)bb_.g_jscrh;
		m_x=0;
		while(m_x<=t_gw){
			m_y=0;
			while(m_y<=t_gh){
				m_grid[m_y*1000+m_x]=0;
				if(m_x<8 || m_x>t_gw-9 || m_y<8 || m_y>t_gh-9){
					m_grid[m_y*1000+m_x]=100;
				}
				m_y+=1;
			}
			m_x+=1;
		}
		m_linecount=0;
		m_n=0;
		while(m_n<=50000){
			m_line[m_n]=0;
			m_n=m_n+1;
		}
		m_n=1;
		while(m_n<=m_GameType+1){
			m_plr[m_n*20]=(float)m_n;
			m_fade[m_n]=1.0f;
			p_GetPos(m_n);
			m_plr[m_n*20+1]=(float)m_x;
			m_plr[m_n*20+2]=(float)m_y;
			m_plr[m_n*20+5]=(float)m_d;
			m_plr[m_n*20+10]=(float)p_NewLine((int)m_plr[m_n*20+5],(int)m_plr[m_n*20+1],(int)m_plr[m_n*20+2],(int)m_plr[m_n*20]);
			m_plr[m_n*20+15]=p_Rand(-5.0f,-15.0f);
			m_k=-1;
			while(m_k<=3){
				m_p=(m_k+1)*10;
				if(m_PlayerSet[m_p]==1 && m_PlayerSet[m_p+1]==m_n){
					m_plr[m_n*20+15]=(float)m_k;
				}
				m_k+=1;
			}
			m_n+=1;
		}
		// 498 and 499 start at 10 so the first frame of p_Game counts humans as present and does
		// not fast-forward.
		m_plr[497]=0;
		m_plr[498]=10.0f;
		m_plr[499]=10.0f;
		// Reseeds from the clock and discards eleven draws before choosing one of tunes 1..4.
		bb_random.g_Seed=bb_app.g_Millisecs();
		m_n=0;
		while(m_n<=10){
			m_r=(int)bb_random.g_Rnd2(0.0f,1.0f);
			m_n=m_n+1;
		}
		p_PlayTune("tune_"+String.valueOf(p_Rand(1.0f,4.0f)),1);
		m_IsPlaying=1;
		return 0;
	}
    /**
     * Prepares the arena and starts a 160-frame countdown in mode 13.
     */
    public final int p_GameReady() {
        p_PrepareArena();
        m_plr[450] = 160.0f;
        m_GameMode = 13;
        return 0;
    }
    /**
     * Player-select screen (mode 15). For each controller -1..3 it draws the setting lines, then
     * reads that controller: the primary one moves the cursor (m_Set[6], rows 0..3) and changes
     * the setting on rows 1..3; any controller joins with 10, leaves with 11, picks a slot with 3
     * or 5 on row 0 and toggles the death rule with 12. It then draws the slots, handles taps and
     * decides whether to start.
     */
    public final int p_GameSelect() {
        p_CLS2D(0.0f, 60.0f, 120.0f, 1.0f);
        m_k = -1;
        while (m_k <= 3) {
            m_p = (m_k + 1) * 10;

            p_SetSize(1.5f, -3717.0f);
            // m_v maps cursor rows 1..3 to settings 2..4; it stays 0 on row 0, which disables
            // setting changes.
            m_v = 0;
            String t_txt = "";
            if (m_Set[6] == 1) {
                t_txt = "> ";
                m_v = 2;
            }
            if (m_Set[2] == 0) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f, t_txt + "Death = Line Removed", 0.0f, 1.0f);
            }
            if (m_Set[2] == 1) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f, t_txt + "Death = Line Remains", 0.0f, 1.0f);
            }
            // Values wrap after drawing, so a setting stepped out of range shows no line on this
            // pass and wraps before the next: speed 4 becomes 0 and -1 becomes 3.
            if (m_Set[2] > 1) {
                m_Set[2] = 0;
            }
            if (m_Set[2] < 0) {
                m_Set[2] = 1;
            }
            t_txt = "";
            if (m_Set[6] == 2) {
                t_txt = "> ";
                m_v = 3;
            }
            if (m_Set[3] == 0) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 16.0f, t_txt + "Speed = Slow", 0.0f, 1.0f);
            }
            if (m_Set[3] == 1) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 16.0f, t_txt + "Speed = Fast", 0.0f, 1.0f);
            }
            if (m_Set[3] == 2) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 16.0f, t_txt + "Speed = Extreme", 0.0f, 1.0f);
            }
            if (m_Set[3] == 3) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 16.0f, t_txt + "Speed = Hyper", 0.0f, 1.0f);
            }
            if (m_Set[3] > 3) {
                m_Set[3] = 0;
            }
            if (m_Set[3] < 0) {
                m_Set[3] = 3;
            }
            t_txt = "";
            if (m_Set[6] == 3) {
                t_txt = "> ";
                m_v = 4;
            }
            if (m_Set[4] == 0) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 32.0f, t_txt + "Winner = Infinite", 0.0f, 1.0f);
            }
            if (m_Set[4] == 1) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 32.0f, t_txt + "Winner = First to 3", 0.0f, 1.0f);
            }
            if (m_Set[4] == 2) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 32.0f, t_txt + "Winner = First to 5", 0.0f, 1.0f);
            }
            if (m_Set[4] == 3) {
                p_Text(bb_.g_jscrw / 2.0f - 128.0f, bb_.g_jscrh / 2.0f + 48.0f + 32.0f, t_txt + "Winner = First to 10", 0.0f, 1.0f);
            }
            if (m_Set[4] > 3) {
                m_Set[4] = 0;
            }
            if (m_Set[4] < 0) {
                m_Set[4] = 3;
            }
            p_ResetDraw();


            // Each change by the primary controller is saved immediately.
            if (m_k == m_PrimaryController) {
                if (p_PlayKey(0, 1, m_k) != 0 && m_PlayerSet[m_p + 5] == 0) {
                    m_Set[6] = m_Set[6] - 1;
                    if (m_Set[6] < 0) {
                        m_Set[6] = 0;
                    }
                    m_PlayerSet[m_p + 5] = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_Save();
                }
                if (p_PlayKey(8, 1, m_k) != 0 && m_PlayerSet[m_p + 5] == 0) {
                    m_Set[6] = m_Set[6] + 1;
                    if (m_Set[6] > 3) {
                        m_Set[6] = 3;
                    }
                    m_PlayerSet[m_p + 5] = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_Save();
                }
                if (p_PlayKey(3, 1, m_k) != 0 && m_PlayerSet[m_p + 5] == 0 && m_v > 0) {
                    m_Set[m_v] = m_Set[m_v] - 1;
                    m_PlayerSet[m_p + 5] = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_Save();
                }
                if (p_PlayKey(5, 1, m_k) != 0 && m_PlayerSet[m_p + 5] == 0 && m_v > 0) {
                    m_Set[m_v] = m_Set[m_v] + 1;
                    m_PlayerSet[m_p + 5] = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                    p_Save();
                }
            }


            // JOIN / LEAVE
            if (p_PlayKey(10, 0, m_k) != 0 && m_PlayerSet[m_p] == 0 && m_PlayerSet[m_p + 5] == 0) {
                // Joining uses action 10 without the stick and puts the controller on slot 1; the
                // lock set here keeps the same press from also starting the round below.
                m_PlayerSet[m_p] = 1;
                m_PlayerSet[m_p + 1] = 1;
                m_PlayerSet[m_p + 5] = 1; //lock
            }
            if (p_PlayKey(11, 0, m_k) != 0 && m_PlayerSet[m_p] == 1 && m_PlayerSet[m_p + 5] == 0) {
                m_PlayerSet[m_p] = 0;
                m_PlayerSet[m_p + 5] = 1;
            }
            // GAME SET
            if (p_PlayKey(3, 1, m_k) != 0 && m_PlayerSet[m_p + 5] == 0 && m_Set[6] == 0) {
                m_PlayerSet[m_p + 5] = 1;

                // Action 3 picks the slot to step to from a table keyed by current slot and slot
                // count m_h. Example: with 2 slots, 1 goes to 2 and 2 goes to 1; with 8 slots, 1
                // goes to 3.
                m_h = m_GameType + 1;
                int t_14 = m_PlayerSet[m_p + 1];
                if (t_14 == 1) {
                    if (m_h == 2) {
                        m_t = 2;
                    }
                    if (m_h == 3) {
                        m_t = 3;
                    }
                    if (m_h == 4) {
                        m_t = 3;
                    }
                    if (m_h == 5) {
                        m_t = 3;
                    }
                    if (m_h == 6) {
                        m_t = 3;
                    }
                    if (m_h == 7) {
                        m_t = 3;
                    }
                    if (m_h == 8) {
                        m_t = 3;
                    }
                } else if (t_14 == 2) {
                    if (m_h == 2) {
                        m_t = 1;
                    }
                    if (m_h == 3) {
                        m_t = 1;
                    }
                    if (m_h == 4) {
                        m_t = 4;
                    }
                    if (m_h == 5) {
                        m_t = 4;
                    }
                    if (m_h == 6) {
                        m_t = 4;
                    }
                    if (m_h == 7) {
                        m_t = 4;
                    }
                    if (m_h == 8) {
                        m_t = 4;
                    }
                } else if (t_14 == 3) {
                    if (m_h == 2) {
                        m_t = 2;
                    }
                    if (m_h == 3) {
                        m_t = 2;
                    }
                    if (m_h == 4) {
                        m_t = 2;
                    }
                    if (m_h == 5) {
                        m_t = 2;
                    }
                    if (m_h == 6) {
                        m_t = 6;
                    }
                    if (m_h == 7) {
                        m_t = 7;
                    }
                    if (m_h == 8) {
                        m_t = 7;
                    }
                } else if (t_14 == 4) {
                    if (m_h == 2) {
                        m_t = 1;
                    }
                    if (m_h == 3) {
                        m_t = 1;
                    }
                    if (m_h == 4) {
                        m_t = 1;
                    }
                    if (m_h == 5) {
                        m_t = 5;
                    }
                    if (m_h == 6) {
                        m_t = 5;
                    }
                    if (m_h == 7) {
                        m_t = 5;
                    }
                    if (m_h == 8) {
                        m_t = 8;
                    }
                } else if (t_14 == 5) {
                    if (m_h == 2) {
                        m_t = 1;
                    }
                    if (m_h == 3) {
                        m_t = 1;
                    }
                    if (m_h == 4) {
                        m_t = 1;
                    }
                    if (m_h == 5) {
                        m_t = 1;
                    }
                    if (m_h == 6) {
                        m_t = 1;
                    }
                    if (m_h == 7) {
                        m_t = 1;
                    }
                    if (m_h == 8) {
                        m_t = 1;
                    }
                } else if (t_14 == 6) {
                    if (m_h == 2) {
                        m_t = 2;
                    }
                    if (m_h == 3) {
                        m_t = 2;
                    }
                    if (m_h == 4) {
                        m_t = 2;
                    }
                    if (m_h == 5) {
                        m_t = 2;
                    }
                    if (m_h == 6) {
                        m_t = 2;
                    }
                    if (m_h == 7) {
                        m_t = 2;
                    }
                    if (m_h == 8) {
                        m_t = 2;
                    }
                } else if (t_14 == 7) {
                    if (m_h == 2) {
                        m_t = 6;
                    }
                    if (m_h == 3) {
                        m_t = 6;
                    }
                    if (m_h == 4) {
                        m_t = 6;
                    }
                    if (m_h == 5) {
                        m_t = 6;
                    }
                    if (m_h == 6) {
                        m_t = 6;
                    }
                    if (m_h == 7) {
                        m_t = 6;
                    }
                    if (m_h == 8) {
                        m_t = 6;
                    }
                } else if (t_14 == 8) {
                    if (m_h == 2) {
                        m_t = 5;
                    }
                    if (m_h == 3) {
                        m_t = 5;
                    }
                    if (m_h == 4) {
                        m_t = 5;
                    }
                    if (m_h == 5) {
                        m_t = 5;
                    }
                    if (m_h == 6) {
                        m_t = 5;
                    }
                    if (m_h == 7) {
                        m_t = 5;
                    }
                    if (m_h == 8) {
                        m_t = 5;
                    }
                }
                m_PlayerSet[m_p + 1] = m_t;
            }
            if (p_PlayKey(5, 1, m_k) != 0 && m_PlayerSet[m_p + 5] == 0 && m_Set[6] == 0) {
                m_PlayerSet[m_p + 5] = 1;

                // Action 5 uses a second table; with 8 slots, slot 1 goes to 5.
                m_h = m_GameType + 1;
                int t_15 = m_PlayerSet[m_p + 1];
                if (t_15 == 1) {
                    if (m_h == 2) {
                        m_t = 2;
                    }
                    if (m_h == 3) {
                        m_t = 2;
                    }
                    if (m_h == 4) {
                        m_t = 4;
                    }
                    if (m_h == 5) {
                        m_t = 5;
                    }
                    if (m_h == 6) {
                        m_t = 5;
                    }
                    if (m_h == 7) {
                        m_t = 5;
                    }
                    if (m_h == 8) {
                        m_t = 5;
                    }
                } else if (t_15 == 2) {
                    if (m_h == 2) {
                        m_t = 1;
                    }
                    if (m_h == 3) {
                        m_t = 3;
                    }
                    if (m_h == 4) {
                        m_t = 3;
                    }
                    if (m_h == 5) {
                        m_t = 3;
                    }
                    if (m_h == 6) {
                        m_t = 6;
                    }
                    if (m_h == 7) {
                        m_t = 6;
                    }
                    if (m_h == 8) {
                        m_t = 6;
                    }
                } else if (t_15 == 3) {
                    if (m_h == 2) {
                        m_t = 1;
                    }
                    if (m_h == 3) {
                        m_t = 1;
                    }
                    if (m_h == 4) {
                        m_t = 1;
                    }
                    if (m_h == 5) {
                        m_t = 1;
                    }
                    if (m_h == 6) {
                        m_t = 1;
                    }
                    if (m_h == 7) {
                        m_t = 1;
                    }
                    if (m_h == 8) {
                        m_t = 1;
                    }
                } else if (t_15 == 4) {
                    if (m_h == 2) {
                        m_t = 2;
                    }
                    if (m_h == 3) {
                        m_t = 2;
                    }
                    if (m_h == 4) {
                        m_t = 2;
                    }
                    if (m_h == 5) {
                        m_t = 2;
                    }
                    if (m_h == 6) {
                        m_t = 2;
                    }
                    if (m_h == 7) {
                        m_t = 2;
                    }
                    if (m_h == 8) {
                        m_t = 2;
                    }
                } else if (t_15 == 5) {
                    if (m_h == 2) {
                        m_t = 4;
                    }
                    if (m_h == 3) {
                        m_t = 4;
                    }
                    if (m_h == 4) {
                        m_t = 4;
                    }
                    if (m_h == 5) {
                        m_t = 4;
                    }
                    if (m_h == 6) {
                        m_t = 4;
                    }
                    if (m_h == 7) {
                        m_t = 4;
                    }
                    if (m_h == 8) {
                        m_t = 8;
                    }
                } else if (t_15 == 6) {
                    if (m_h == 2) {
                        m_t = 3;
                    }
                    if (m_h == 3) {
                        m_t = 3;
                    }
                    if (m_h == 4) {
                        m_t = 3;
                    }
                    if (m_h == 5) {
                        m_t = 3;
                    }
                    if (m_h == 6) {
                        m_t = 3;
                    }
                    if (m_h == 7) {
                        m_t = 7;
                    }
                    if (m_h == 8) {
                        m_t = 7;
                    }
                } else if (t_15 == 7) {
                    if (m_h == 2) {
                        m_t = 3;
                    }
                    if (m_h == 3) {
                        m_t = 3;
                    }
                    if (m_h == 4) {
                        m_t = 3;
                    }
                    if (m_h == 5) {
                        m_t = 3;
                    }
                    if (m_h == 6) {
                        m_t = 3;
                    }
                    if (m_h == 7) {
                        m_t = 3;
                    }
                    if (m_h == 8) {
                        m_t = 3;
                    }
                } else if (t_15 == 8) {
                    if (m_h == 2) {
                        m_t = 4;
                    }
                    if (m_h == 3) {
                        m_t = 4;
                    }
                    if (m_h == 4) {
                        m_t = 4;
                    }
                    if (m_h == 5) {
                        m_t = 4;
                    }
                    if (m_h == 6) {
                        m_t = 4;
                    }
                    if (m_h == 7) {
                        m_t = 4;
                    }
                    if (m_h == 8) {
                        m_t = 4;
                    }
                }
                m_PlayerSet[m_p + 1] = m_t;
            }
            // UNLOCK
            if (p_PlayKey(10, 0, m_k) == 0 && p_PlayKey(11, 0, m_k) == 0 && p_PlayKey(12, 0, m_k) == 0 && p_PlayKey(3, 1, m_k) == 0 && p_PlayKey(5, 1, m_k) == 0 && p_PlayKey(5, 1, m_k) == 0 && p_PlayKey(0, 1, m_k) == 0 && p_PlayKey(8, 1, m_k) == 0) {
                // The lock clears only when none of this controller's actions 10, 11, 12, 3, 5, 0
                // or 8 is held.
                m_PlayerSet[m_p + 5] = 0;
            }
            if (m_PlayerSet[m_p + 1] < 1) { //wrap the chosen button
                m_PlayerSet[m_p + 1] = m_GameType + 1;
            }
            // Example with 4 slots: a slot of 5 wraps to 1 and a slot of 0 wraps to 4.
            if (m_PlayerSet[m_p + 1] > m_GameType + 1) {
                m_PlayerSet[m_p + 1] = 1;
            }
            if (p_PlayKey(12, 1, m_k) != 0 && m_PlayerSet[m_p + 5] == 0) { //toggle the death rule
                m_Set[2] = m_Set[2] + 1;
                m_PlayerSet[m_p + 5] = 1;
                if (m_Set[2] < 0) {
                    m_Set[2] = 0;
                }
                if (m_Set[2] > 1) {
                    m_Set[2] = 0;
                }
                p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
            }
            m_k += 1;
        }
        p_ResetDraw();
        p_SetSize(2.0f, -3717.0f);
        p_Text(bb_.g_jscrw / 2.0f, bb_.g_jscrh / 2.0f - 32.0f, "Join The Game!", 1.0f, 1.0f);
        p_SetSize(1.0f, -3717.0f);
        p_Text(bb_.g_jscrw / 2.0f, bb_.g_jscrh / 2.0f, "Join  \u00acJ  |  \u00acK  Leave", 1.0f, 1.0f);

        p_ResetDraw();
        // t_allow drops to 0 if any slot carries more than one controller, which blocks starting
        // with a key.
        int t_allow = 1;
        m_c = 0;
        m_n = 1;
        while (m_n <= m_GameType + 1) {
            p_GetPos(m_n);
            p_Ink(m_n, 1.0f);
            p_Rect(m_x - 32, m_y - 32, 64.0f, 64.0f);
            p_Ink(m_n, 0.3f);
            p_Rect(m_x - 30, m_y - 30, 60.0f, 60.0f);
            // A tap on a slot moves the keyboard and pointer block (controller -1) there if it has
            // joined; a tap on its current slot starts the round.
            if (p_MouseIn_Centered(m_x, m_y, 60.0f, 60.0f) != 0 && m_mdis == 0) {
                if (m_PlayerSet[0] == 1 && m_PlayerSet[1] != m_n && m_mdis == 0) {
                    m_PlayerSet[1] = m_n;
                    m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                }
                if (m_PlayerSet[0] == 1 && m_PlayerSet[1] == m_n && m_mdis == 0) {
                    m_GameMode = 14;
                    m_mdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                }
            }
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            m_t = 0;
            m_k = -1;
            while (m_k <= 3) {
                m_p = (m_k + 1) * 10;
                if (m_PlayerSet[m_p] == 1 && m_PlayerSet[m_p + 1] == m_n) {
                    m_c++;
                    if (m_k == -1) {
                        p_Text(m_x, m_y, "ME!", 1.0f, 1.0f);
                        m_t++;
                    }
                    if (m_k == 0) {
                        p_Text(m_x - 32, m_y - 32, "ME!", 1.0f, 1.0f);
                        m_t++;
                    }
                    if (m_k == 1) {
                        p_Text(m_x + 32, m_y + 32, "ME!", 1.0f, 1.0f);
                        m_t++;
                    }
                    if (m_k == 2) {
                        p_Text(m_x - 32, m_y + 32, "ME!", 1.0f, 1.0f);
                        m_t++;
                    }
                    if (m_k == 3) {
                        p_Text(m_x + 32, m_y - 32, "ME!", 1.0f, 1.0f);
                        m_t++;
                    }
                }
                m_k += 1;
            }
            if (m_t > 1) {
                t_allow = 0;
            }
            m_n += 1;
        }
        //Back:
        if (m_c == 0) {
            m_GameMode = 1;
            m_kdis = 1;
        }
        //Ready:
        m_k = -1;
        // Any joined, unlocked controller pressing 10 starts the round when no slot is shared.
        while (m_k <= 3) {
            m_p = (m_k + 1) * 10;
            if (t_allow == 1 && p_PlayKey(10, 0, m_k) != 0 && m_PlayerSet[m_p] == 1 && m_PlayerSet[m_p + 5] == 0) {
                m_GameMode = 14;
            }
            m_k += 1;
        }


        m_AIPlay = 0;
        // Holding 14 and 15 together removes every controller and starts with all slots
        // computer-steered.
        if (p_PlayKeyAll(14, 1) != 0 && p_PlayKeyAll(15, 1) != 0) {
            m_AIPlay = 1;

            m_k = -1;
            while (m_k <= 3) {
                m_p = (m_k + 1) * 10;
                m_PlayerSet[m_p] = 0;
                m_PlayerSet[m_p + 5] = 0;
                m_PlayerSet[m_p + 1] = 0;
                m_k += 1;
            }
            m_GameMode = 14;
        }
        return 0;
    }
	/**
	 * Round result (mode 16). The survivor slot flashes: its outer border saturates for 350 of
	 * every 700 ms, and its inner square and score grow for 25 of every 50 ticks of m_plr[455].
	 * The win target from m_Set[4] is none, 3, 5 or 10. With no winner the next round starts after
	 * 120 ticks; with one the menu returns after 320. Sounds 3 and 2 alternate every 25 ticks.
	 */
	public final int p_SomebodyWon(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		p_DoStars(-0.5f,0.0f);
		int t_gw=(int)bb_.g_jscrw;
		int t_gh=(int)bb_.g_jscrh;
		p_SetCol(255.0f,128.0f,128.0f,1.0f);
		p_Rect(0.0f,0.0f,(float)(t_gw),8.0f);
		p_Rect(0.0f,0.0f,8.0f,(float)(t_gh));
		p_Rect((float)(t_gw-8),0.0f,8.0f,(float)(t_gh));
		p_Rect(0.0f,(float)(t_gh-8),(float)(t_gw),8.0f);
		p_ResetDraw();
		m_plr[450]=160.0f;
		m_s=(int)(m_plr[450]/3.0f);
		if(m_s>30){
			m_s=30;
		}
		if(m_s<2){
			m_s=2;
		}
		float t_alp=m_plr[450]/40.0f;
		if(t_alp>1.0f){
			t_alp=1.0f;
		}
		if(t_alp<0.0f){
			t_alp=0.0f;
		}
		m_g=0;
		m_h=0;
		if(m_Set[4]==1){
			m_h=3;
		}
		if(m_Set[4]==2){
			m_h=5;
		}
		if(m_Set[4]==3){
			m_h=10;
		}
		m_n=1;
		while(m_n<=m_GameType+1){
			p_GetPos(m_n);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_Ink(m_n,1.0f);
			if(m_n==m_plr[451] && bb_app.g_Millisecs()%700<350){
				p_Ink(m_n,100.0f);
			}
			p_Rect((float)(m_x-(m_s+2)),(float)(m_y-(m_s+2)),(float)((m_s+2)*2),(float)((m_s+2)*2));
			p_Ink(m_n,0.3f);
			if(m_n==m_plr[451] && m_plr[455]%50.0f<25.0f){
				p_Ink(m_n,0.75f);
			}
			p_Rect((float)(m_x-m_s),(float)(m_y-m_s),(float)(m_s*2),(float)(m_s*2));
			p_SetCol(255.0f,255.0f,255.0f,t_alp);
			m_k=-1;
			while(m_k<=3){
				m_p=(m_k+1)*10;
				if(m_PlayerSet[m_p]==1 && m_PlayerSet[m_p+1]==m_n){
					if(m_k==-1){
						p_Text((float)(m_x),(float)(m_y),"ME!",1.0f,1.0f);
						m_t+=1;
					}
					if(m_k==0){
						p_Text((float)(m_x-32),(float)(m_y-32),"ME!",1.0f,1.0f);
						m_t+=1;
					}
					if(m_k==1){
						p_Text((float)(m_x+32),(float)(m_y+32),"ME!",1.0f,1.0f);
						m_t+=1;
					}
					if(m_k==2){
						p_Text((float)(m_x-32),(float)(m_y+32),"ME!",1.0f,1.0f);
						m_t+=1;
					}
					if(m_k==3){
						p_Text((float)(m_x+32),(float)(m_y-32),"ME!",1.0f,1.0f);
						m_t+=1;
					}
				}
				m_k+=1;
			}
			p_SetSize(3.0f,-3717.0f);
			if(m_n==m_plr[451] && m_plr[455]%50.0f<25.0f){
				p_SetSize(5.0f,-3717.0f);
			}
			if(m_y<bb_.g_jscrh/2.0f){
				p_Text((float)(m_x),(float)(m_y+48),String.valueOf(m_KeepScore[m_n]),1.0f,1.0f);
			}
			if(m_y>bb_.g_jscrh/2.0f){
				p_Text((float)(m_x),(float)(m_y-48),String.valueOf(m_KeepScore[m_n]),1.0f,1.0f);
			}
			// Later slots overwrite m_g, so when several reach the target the highest slot is
			// named winner.
			if(m_KeepScore[m_n]>=m_h && m_h>0){
				m_g=m_n;
			}
			p_SetSize(1.0f,-3717.0f);
			m_n+=1;
		}
		if(p_PlayKeyAll(13,1)!=0 || p_PlayKey(99,1,0)!=0){
			m_GameMode=1;
			m_kdis=1;
			m_mdis=1;
		}
		m_f=0;
		if(m_g>0){
			p_ResetDraw();
			m_f=1;
			p_Ink(m_g,1.0f);
			p_SetSize(6.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,"WINNER!!",1.0f,1.0f);
		}
		m_plr[455]=m_plr[455]+1.0f;
		if(m_plr[455]>120.0f && m_f==0){
			m_GameMode=14;
		}
		if(m_plr[455]>320.0f && m_f==1){
			m_GameMode=1;
		}
		if(m_plr[455]%50.0f==0.0f){
			p_PlaySFX(3,1.0f,1.0f,0.0f);
		}
		if(m_plr[455]%50.0f==25.0f){
			p_PlaySFX(2,1.0f,1.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Demo pattern for mode 20: each frame adds a random walk of 31 segments in one random ink,
	 * stepping 16..48 pixels in a random direction and staying 16 pixels inside the screen, then
	 * draws every stored segment. Records persist between frames, so the pattern builds up until
	 * the ring of 4001 records reuses them.
	 */
	public final int p_SquigglyDoohickey(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		m_n=0;
		while(m_n<=9){
			m_fade[m_n]=1.0f;
			m_n+=1;
		}
		m_x=p_Rand(32.0f,bb_.g_jscrw-32.0f);
		m_y=p_Rand(32.0f,bb_.g_jscrh-32.0f);
		m_d=p_Rand(1.0f,4.0f);
		m_c=p_Rand(1.0f,8.0f);
		m_i=p_NewLine(m_c,m_x,m_y,m_c);
		m_n=0;
		while(m_n<=30){
			if(m_d==1){
				m_x+=p_Rand(16.0f,48.0f);
			}
			if(m_d==2){
				m_y+=p_Rand(16.0f,48.0f);
			}
			if(m_d==3){
				m_x-=p_Rand(16.0f,48.0f);
			}
			if(m_d==4){
				m_y-=p_Rand(16.0f,48.0f);
			}
			if(m_x<16){
				m_x=16;
			}
			if(m_x>bb_.g_jscrw-16.0f){
				m_x=(int)(bb_.g_jscrw-16.0f);
			}
			if(m_y<16){
				m_y=16;
			}
			if(m_y>bb_.g_jscrh-16.0f){
				m_y=(int)(bb_.g_jscrh-16.0f);
			}
			m_i=p_LineTo(m_i,m_x,m_y,m_c,m_d,m_c);
			m_d=p_Rand(1.0f,4.0f);
			m_n+=1;
		}
		m_n=0;
		while(m_n<=5000){
			if(m_line[m_n*10]>0){
				p_Ink(m_line[m_n*10+5],m_fade[m_line[m_n*10+5]]);
				m_a=m_line[m_n*10+1];
				m_b=m_line[m_n*10+3];
				m_c=m_line[m_n*10+2];
				m_d=m_line[m_n*10+4];
				if(m_b<m_a){
					m_t=m_a;
					m_a=m_b;
					m_b=m_t;
				}
				if(m_d<m_c){
					m_t=m_c;
					m_c=m_d;
					m_d=m_t;
				}
				p_Rect((float)m_a-0.5f,(float)m_c-0.5f,(float)(m_b-m_a+2),(float)(m_d-m_c+2));
			}
			m_n+=1;
		}
		return 0;
	}
	/**
	 * Closing overlay. In play after a quit m_Ending rises 1 per frame; at 90 the mode becomes 2
	 * (score filing) and m_Ending drops to 75, then on the menu it falls 2 per frame, about 38
	 * frames to clear. While it is above 0 both latches are held, so input is ignored. Alpha is
	 * m_Ending/40 capped at 0.7, and the bars grow 24 pixels per frame up to 0.9 of the screen
	 * height.
	 */
	public final int p_GameOver(){
		if(m_Ending>0){
			m_kdis=1;
			m_mdis=1;
			float t_alpha=(float)m_Ending/40.0f;
			if(t_alpha>0.7f){
				t_alpha=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_alpha);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			m_y=m_Ending*12;
			if(m_y>bb_.g_jscrh*0.45f){
				m_y=(int)(bb_.g_jscrh*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,(float)(m_y*2),16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect(bb_.g_jscrw-m_y*2,bb_.g_jscrh*0.55f-8.0f,(float)(m_y*2+1),16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			p_Text(0.35f*bb_.g_jscrw,(float)(m_y),"GAME",1.0f,1.0f);
			p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-m_y,"OVER",1.0f,1.0f);
		}
		if(m_GameMode==10){
			m_Ending+=1;
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				if(bb_.g_HasMusicStream==1){
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
	/**
	 * Credits overlay. The screen is tiled with square cells of the larger of width/12 and
	 * height/12: 480x320 gives 40-pixel cells, 12 columns and 8 rows. m_p = 30-m_CreditsIn spreads
	 * the tiles apart while the box opens, by m_p*q*|q| for a tile q columns or rows from the
	 * centre; offsets below 1 shift down by 1 so no tile stays at offset 0.
	 */
	public final int p_CreditBox(){
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		float t_gw=bb_.g_jscrw/12.0f;
		float t_gh=bb_.g_jscrh/12.0f;
		if(t_gh>t_gw){
			t_gw=t_gh;
		}
		if(t_gw>t_gh){
			t_gh=t_gw;
		}
		m_credx=(int)(bb_.g_jscrw/t_gw);
		m_credy=(int)(bb_.g_jscrh/t_gh);
		float t_cx=bb_.g_jscrw/2.0f-m_credx*t_gw*0.5f;
		float t_cy=bb_.g_jscrh/2.0f-m_credy*t_gh*0.5f;
		m_p=30-m_CreditsIn;
		p_Alpha((float)m_CreditsIn/30.0f);
		float t_gz=t_gw;
		// Tiles grow to full size over the first 20 frames of opening.
		if(m_CreditsIn<20){
			t_gz=t_gw*((float)m_CreditsIn/20.0f);
		}
		m_x=0;
		while(m_x<=m_credx){
			m_y=0;
			while(m_y<=m_credy){
				m_q=m_x-m_credx/2;
				if(m_q<1){
					m_q-=1;
				}
				float t_dx=(float)(m_x)*t_gw+(float)(m_p*m_q*bb_math.g_Abs(m_q))+t_cx;
				t_dx-=t_gz/2.0f;
				m_q=m_y-m_credy/2;
				if(m_q<1){
					m_q-=1;
				}
				float t_dy=(float)(m_y)*t_gh+(float)(m_p*m_q*bb_math.g_Abs(m_q))+t_cy;
				t_dy-=t_gz/2.0f;
				p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
				}
				p_Rect(t_dx,t_dy,1.0f+t_gz,1.0f+t_gz);
				if(m_x>0 && m_y>0 && m_x<m_credx && m_y<m_credy){
					p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
					m_q=2;
					m_w=2;
					m_e=4;
					m_r=4;
					if(m_y==m_credy-1){
						if(m_x>3 && m_x<m_credx-2){
							m_q=-6;
							m_e=-24;
						}
						if(m_x==m_credx-3){
							m_e=-4;
						}
					}
					p_Rect((float)m_q+t_dx,(float)m_w+t_dy,t_gz-(float)m_e,t_gz-(float)m_r);
				}
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
					// Border tiles take colour ramps along their edge, running 512 across the
					// inner columns or rows and clamped to 255, so the middle reaches full value;
					// the four corner tiles get no coloured inset.
					m_b=(int)(512.0f/(m_credx-2)*(float)(m_x-1));
					if(m_b<0){
						m_b=0;
					}
					if(m_b>255){
						m_b=255;
					}
					m_d=(int)(512.0f-512.0f/(m_credx-2)*(float)(m_x-1));
					if(m_d<0){
						m_d=0;
					}
					if(m_d>255){
						m_d=255;
					}
					m_c=(int)(512.0f/(m_credy-2)*(float)(m_y-1));
					if(m_c<0){
						m_c=0;
					}
					if(m_c>255){
						m_c=255;
					}
					m_e=(int)(512.0f-512.0f/(m_credy-2)*(float)(m_y-1));
					if(m_e<0){
						m_e=0;
					}
					if(m_e>255){
						m_e=255;
					}
					m_f=(int)(255.0f/(m_credx-2)*(float)(m_x-1));
					if(m_f<0){
						m_f=0;
					}
					if(m_f>255){
						m_f=255;
					}
					if(m_y==0){
						p_SetCol((float)m_b,(float)m_d,0.0f,-3717.0f);
					}
					if(m_x==0){
						p_SetCol(0.0f,(float)m_e,(float)m_c,-3717.0f);
					}
					if(m_x==m_credx){
						p_SetCol((float)m_e,0.0f,(float)m_c,-3717.0f);
					}
					if(m_y==m_credy){
						p_SetCol((float)m_f,(float)m_f,(float)m_f,-3717.0f);
					}
					m_q=8;
					m_w=8;
					m_e=16;
					m_r=16;
					if(m_x==0 || m_x==m_credx){
						m_q=0;
						m_e=0;
					}
					if(m_y==0 || m_y==m_credy){
						m_w=0;
						m_r=0;
					}
					m_c=1;
					if(m_x==0 && m_y==0 || m_x==m_credx && m_y==0){
						m_c=0;
					}
					if(m_x==0 && m_y==m_credy || m_x==m_credx && m_y==m_credy){
						m_c=0;
					}
					if(m_c==1){
						p_Rect((float)m_q+t_dx,(float)m_w+t_dy,t_gz-(float)m_e,t_gz-(float)m_r);
					}
				}
				m_y+=1;
			}
			m_x+=1;
		}
		m_z=m_credx;
		if(m_Orientation==0){
			m_z=m_credy;
		}
		p_Alpha((float)m_CreditsIn/30.0f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-m_p*24,0.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// Text scrolls 0.3 pixels per frame, 1.8 while up or down is held, and each 16 pixels
		// advances to the next line.
		m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			m_credscrA-=1.5f;
		}
		if(m_credscrA<-16.0f){
			m_credscrA+=16.0f;
			m_credscrB+=1;
		}
		// g_CreditText must hold at least one line, since the line index is taken modulo its
		// length; a negative remainder is folded back into range below.
		m_t=bb_std_lang.length(bb_.g_CreditText);
		m_n=-3;
		while(m_n<=4){
			// Eight lines show; alpha falls with distance from the centre line, full within 12
			// pixels and gone from 52.
			float t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
			if(t_fp<0.0f){
				t_fp=0.0f;
			}
			if(t_fp>1.0f){
				t_fp=1.0f;
			}
			p_Alpha(1.0f-t_fp);
			m_m=(m_n+m_credscrB)%m_t;
			if(m_m<0){
				m_m=m_t+m_m;
			}
			float t_dx2=bb_.g_jscrw/2.0f+24.0f;
			float t_dy2=bb_.g_jscrh/2.0f-m_p*24+m_n*16;
			p_Text(t_dx2,m_credscrA+t_dy2,bb_.g_CreditText[m_m],0.8f,0.8f);
			m_n+=1;
		}
		p_Alpha((float)m_CreditsIn/30.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.4f,-3717.0f);
		float t_dy=(m_credy-1)*t_gh+(float)(m_p*4)+t_cy;
		p_DrawImg(98,bb_.g_jscrw/2.0f,t_dy,0.0f);
		p_ResetDraw();
		p_Alpha((float)m_CreditsIn/30.0f);
		float t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// The four corner discs show device size and update rate, virtual size and render rate, a
		// cog, and the logo.
		p_Text(t_dx,t_dy-16.0f,String.valueOf(bb_app.g_DeviceWidth()),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf(bb_app.g_DeviceHeight()),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f,String.valueOf(m_fpsua),0.8f,0.8f);
		t_dx=(m_credx-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)Math.floor(bb_.g_jscrw)),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf((int)Math.floor(bb_.g_jscrh)),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f,String.valueOf(m_fpsra),0.8f,0.8f);
		t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=(m_credy-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(1.0f,-3717.0f);
		p_DrawImg(95,t_dx,t_dy,12.0f);
		t_dx=(m_credx-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=(m_credy-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.3f,-3717.0f);
		p_DrawImg(93,t_dx,t_dy,0.0f);
		// Any press, or actions 15, 10 or 11, close it; m_CreditsIn then winds down and the box
		// keeps drawing until it reaches 0.
		if(m_mdAll>0 && m_mdis==0){
			m_mdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_kdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0)){
			m_kdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Badge text in the form "name|detail"; only id 0 is defined and every other id gives an empty
	 * string.
	 */
	public final String p_BadgeID(int t_fn){
		int t_1=t_fn;
		if(t_1==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "";
	}
    public final String p_BadgeName(int t_fn){
        return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
    }
    /**
     * Takes the part after the pipe, so it expects the "name|detail" form that id 0 has.
     */
    public final String p_BadgeDetail(int t_fn){
        return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
    }
    /**
     * Badge list, one row per badge 72 pixels apart, listing only badge 0. Up and down move the
     * aim 16 pixels per frame held, a drag right of the margin moves it by 1.5 times the pointer
     * movement, the aim never goes above 0, and the list eases a sixth of the way with a snap
     * within 6. Tapping an earned badge's icon opens its detail panel.
     */
    public final int p_BadgesBox(){
        p_ResetDraw();
        p_SetCol(255.0f,125.0f,0.0f,0.8f);
        p_Rect(bb_.g_jscrw*0.1f,-1.0f,bb_.g_jscrw*0.8f,bb_.g_jscrh+2.0f);
        p_SetCol(100.0f,0.0f,0.0f,0.8f);
        p_Rect(bb_.g_jscrw*0.12f,-1.0f,bb_.g_jscrw*0.76f,bb_.g_jscrh+2.0f);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_y=(int)m_BadgesScr;
        m_q=-1;
        if(p_PlayKeyAll(8,1)!=0){
            m_BadgesAimScr-=16.0f;
        }
        if(p_PlayKeyAll(0,1)!=0){
            m_BadgesAimScr+=16.0f;
        }
        if(m_BadgesAimScr>0.0f){
            m_BadgesAimScr=0.0f;
        }
        if(m_md>0 && m_mx>bb_.g_jscrw*0.12f){
            m_d=m_mwy-m_my;
            m_BadgesAimScr-=(float)m_d*1.5f;
        }
        m_BadgesScr-=(m_BadgesScr-m_BadgesAimScr)/6.0f;
        if(bb_math.g_Abs2(m_BadgesScr-m_BadgesAimScr)<6.0f){
            m_BadgesScr=m_BadgesAimScr;
        }
        m_b=0;
        while(m_b<=0){
            if(m_y>-72 && m_y<bb_.g_jscrh+72.0f){
                p_SetSize(2.0f,-3717);
                p_Alpha(0.5f);
                if(m_Badge[m_b]==true){
                    p_Alpha(1.0f);
                }
                //******** BADGE NAME
                p_Text(0.18f*bb_.g_jscrw,(float)(m_y+16),p_BadgeName(m_b),0.0f,0.0f);
                if(m_Badge[m_b]==true){
                    p_SetSize(1.0f,-3717);
                    //******** BADGE ICON
                    if(p_Button(80,bb_.g_jscrw*0.8f,(float)(m_y+32),m_b)!=0){
                        m_q=m_b;
                    }
                }
            }
            m_y+=72;
            m_b++;
        }
        if(m_q>-1){
            p_SetCol(0.0f,40.0f,80.0f,0.7f);
            p_Rect(-1.0f,bb_.g_jscrh*0.5f-120.0f,bb_.g_jscrw+2.0f,320.0f);
            p_SetCol(255.0f,255.0f,255.0f,1.0f);
            p_SetSize(3.0f,-3717);
            p_DrawImg(80,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)m_q);
            p_SetSize(1.5f,-3717);
            //******** BADGE DESCRIP
            p_Text(0.15f*bb_.g_jscrw,120.0f+bb_.g_jscrh*0.5f,p_BadgeDetail(m_q),0.0f,0.0f);
        }
        return 0;
    }
    /**
     * Queues a rectangle and returns 1 when a touch lies inside it, widened by 6 pixels on the
     * left and top and 12 on the right and bottom.
     */
    public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
        p_Rect(t_fx,t_fy,t_fw,t_fh);
        int t_fo=0;
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(m_td[t_fn]!=0){
                if(m_tx[t_fn]>t_fx-6.0f && m_ty[t_fn]>t_fy-6.0f && m_tx[t_fn]<t_fx+t_fw+12.0f && m_ty[t_fn]<t_fy+t_fh+12.0f){
                    t_fo=1;
                }
            }
        }
        return t_fo;
    }
    /**
     * Options overlay. It holds m_kdis and m_mdis at 1 so screens below ignore input, and uses its
     * own latches m_Okdis and m_Omdis, which stay set until the box has fully slid in (m_OptionsIn
     * 30). Rows are numbered in m_o as they are added: 0 close cog, 1 sound, then the input toggle
     * when g_isOuya is 0, credits and quit when not paused; m_o ends as the last row and bounds
     * the cursor.
     */
    public final int p_OptionBox(){
        // ***** SAFE ZONE ****
        p_ResetDraw();
        if(bb_.g_isOuya==1){
            p_Rect(0.0f,0.0f,16.0f,8.0f);
            p_Rect(0.0f,0.0f,8.0f,16.0f);
            p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
            p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
            p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
            p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
            p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
            p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
        }
        m_kdis=1;
        m_mdis=1;
        if(m_OptionsIn!=30){
            m_Okdis=1;
            m_Omdis=1;
        }
        //***** Background
        p_SetCol(150.0f,75.0f,0.0f,0.85f);
        // Panel and rows slide with m_OptionsIn, 24 pixels per frame still to go, so at 0 the
        // panel sits 720 pixels lower.
        p_Rect(50.0f,(float)(0+((30-m_OptionsIn)*24)),bb_.g_jscrw-100.0f,bb_.g_jscrh);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        //***** Options
        //******** COG
        m_CogSpin+=0.2f;
        p_SetSize(1.5f,-3717);
        if(m_OptionsSelect==0){
            p_SetSize(2.0f,-3717);
        }
        //******** CLOSE
        m_x=100-((30-m_OptionsIn)*12);
        m_y=60;
        p_SetRot(0.0f-m_CogSpin*0.66f);
        p_DrawImg(95,(float)m_x,(float)m_y,8.0f);
        p_SetRot(m_CogSpin*0.33f);
        p_DrawImg(95,(float)m_x,(float)m_y,9.0f);
        m_s=10;
        p_SetRot(m_CogSpin);
        m_a=p_Button(95,(float)m_x,(float)m_y,m_s);
        // Action 99 acts like tapping the close cog.
        if(p_PlayKeyAll(99,1)!=0){
            m_a=1;
        }
        if(m_a!=0){
            if(m_Omdis==0 && m_Okdis==0){
                m_OptionsOn=0;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
                p_Save();
            }
        }
        p_ResetDraw();
        p_SetSize(2.0f,-3717);
        p_Text((float)(m_x+76),(float)m_y,"<[BACK]",0.0f,1.0f);
        if(bb_.g_isOuya==1){
            //***** OVERSCAN
            m_y=92-((30-m_OptionsIn)*12);
            p_ResetDraw();
            p_SetSize(2.0f,-3717);
            p_Text(bb_.g_jscrw*0.6f,(float)m_y,"L1 <      Overscan      > R1",1.0f,1.0f);
            p_SetCol(0.0f,128.0f,255.0f,0.5f);
            p_SetSize(1.0f,-3717);
            p_Rect(bb_.g_jscrw*0.6f-128.0f,(float)(m_y-5),256.0f,9.0f);
            p_SetCol(255.0f,255.0f,0.0f,0.75f);
            p_Rect(bb_.g_jscrw*0.6f-132.0f+((float)m_Set[14]*2.67f),(float)(m_y-8),8.0f,16.0f);
            if(p_MouseIn_Centered(bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f)!=0){
                if(m_mdis==0){
                    m_mdis=1;
                    p_PlaySFX(98,1.0f,1.0f,0.0f);
                    if(bb_.g_overscan>1.0f){
                        m_Set[14]=1;
                    }
                    if(bb_.g_overscan<32.0f){
                        m_Set[14]=96;
                    }
                }
            }
            if(p_PlayKeyAll(14,1)!=0){
                if(m_Okdis==0){
                    m_Set[14]=m_Set[14]-16;
                    m_Okdis=1;
                }
            }
            if(p_PlayKeyAll(15,1)!=0){
                if(m_Okdis==0){
                    m_Set[14]=m_Set[14]+16;
                    m_Okdis=1;
                }
            }
            if(m_Set[14]<1){
                m_Set[14]=1;
            }
            if(m_Set[14]>96){
                m_Set[14]=96;
            }
            bb_.g_overscan=(float)m_Set[14];
        }
        //******** SOUND
        m_o=1;
        m_x=100;
        m_y=130+((30-m_OptionsIn)*24);
        p_SetCol(0.0f,0.0f,160.0f,0.5f);
        if(m_OptionsSelect==m_o){
            p_SetCol(0.0f,180.0f,255.0f,0.5f);
        }
        m_a=p_Touch((float)(m_x-16),(float)(m_y-2),bb_.g_jscrw-((float)(m_x-16)*2.0f),24.0f);
        if(m_a==1){
            m_OptionsSelect=m_o;
        }
        if(m_OptionsSelect==m_o){
            if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                m_a=1;
            }
        }
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_SetSize(2.0f,-3717);
        if(bb_.g_HasMusicStream==0){
            if(m_Set[5]==0){
                p_Text((float)m_x,(float)m_y,"Sound : Off",0.0f,0.0f);
            }
            if(m_Set[5]==1){
                p_Text((float)m_x,(float)m_y,"Sound : On",0.0f,0.0f);
            }
            if(m_Set[5]<0 || m_Set[5]>1){
                m_Set[5]=0;
            }
        }
        if(bb_.g_HasMusicStream==1){
            if(m_Set[5]==0){
                p_Text((float)m_x,(float)m_y,"Sound : Off",0.0f,0.0f);
            }
            if(m_Set[5]==1){
                p_Text((float)m_x,(float)m_y,"Sound : SFX + Music",0.0f,0.0f);
            }
            if(m_Set[5]==2){
                p_Text((float)m_x,(float)m_y,"Sound : SFX",0.0f,0.0f);
            }
            if(m_Set[5]==3){
                p_Text((float)m_x,(float)m_y,"Sound : Music",0.0f,0.0f);
            }
            if(m_Set[5]<0 || m_Set[5]>3){
                m_Set[5]=0;
            }
        }
        if(m_a!=0){
            if(m_Okdis==0 && m_Omdis==0){
                if(bb_.g_HasMusicStream==1){
                    // With a music stream the mode cycles 0 off, 1 effects and music, 2 effects, 3
                    // music, stopping the tune on entering 2 or 0 and starting a random one on
                    // entering 1 or 3 during a game. Without a stream it toggles between 0 and 1.
                    m_Set[5]=(m_Set[5]+1) % 4;
                    if(m_Set[5]==2 || m_Set[5]==0){
                        p_StopTune();
                    }
                    if(((m_Set[5]==3 || m_Set[5]==1) && m_GameMode>9)){
                        p_PlayTune("tune_"+String.valueOf((int)(p_Rand(1.0f,4.0f))),1);
                    }
                }
                if(bb_.g_HasMusicStream==0){
                    m_Set[5]=1-m_Set[5];
                    if(m_Set[5]<0 || m_Set[5]>1){
                        m_Set[5]=0;
                    }
                }
                m_Okdis=1;
                m_Omdis=1;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
        }
        //******** iCade
        if(bb_.g_isOuya==0){
            m_o=m_o+1;
            m_x=100;
            m_y=m_y+40;
            p_SetCol(0.0f,0.0f,160.0f,0.5f);
            if(m_OptionsSelect==m_o){
                p_SetCol(0.0f,180.0f,255.0f,0.5f);
            }
            m_a=p_Touch((float)(m_x-16),(float)(m_y-2),bb_.g_jscrw-((float)(m_x-16)*2.0f),24.0f);
            if(m_a==1){
                m_OptionsSelect=m_o;
            }
            if(m_OptionsSelect==m_o){
                if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                    m_a=1;
                }
            }
            p_SetCol(255.0f,255.0f,255.0f,1.0f);
            p_SetSize(2.0f,-3717);
            if(bb_.g_iCadeControls==0){
                p_Text((float)m_x,(float)m_y,"iCade : Off",0.0f,0.0f);
            }
            if(bb_.g_iCadeControls==1){
                p_Text((float)m_x,(float)m_y,"iCade : On",0.0f,0.0f);
            }
            if(m_a!=0){
                if(m_Okdis==0 && m_Omdis==0){
                    // Toggling calls p_iCade with the new value and clears virtual buttons 0..19.
                    bb_.g_iCadeControls=1-bb_.g_iCadeControls;
                    p_iCade(bb_.g_iCadeControls);
                    m_Okdis=1;
                    m_Omdis=1;
                    p_PlaySFX(99,1.0f,1.0f,0.0f);
                    for(m_n=0;m_n<=19;m_n++){
                        m_but[m_n]=0;
                    }
                }
            }
        }
        if(m_Paused==0){
            //********* CREDITS          
            m_o=m_o+1;
            m_x=100;
            m_y=m_y+50;
            p_SetCol(0.0f,0.0f,160.0f,0.5f);
            if(m_OptionsSelect==m_o){
                p_SetCol(0.0f,180.0f,255.0f,0.5f);
            }
            m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
            if(m_a==1){
                m_OptionsSelect=m_o;
            }
            if(m_OptionsSelect==m_o){
                if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                    m_a=1;
                }
            }
            p_SetCol(255.0f,255.0f,255.0f,1.0f);
            p_SetSize(2.0f,-3717);
            p_Text((float)m_x,(float)m_y,"Credits",0.0f,0.0f);
            // Credits opens the credits box and closes options in the same step.
            if(m_a!=0){
                if(m_Okdis==0 && m_Omdis==0){
                    m_CreditsOn=1;
                    m_Okdis=0;
                    m_Omdis=0;
                    m_OptionsOn=0;
                }
            }
        }
        //******** QUIT
        if(m_Paused==0){
            if(bb_.g_isOuya==1){
                m_o=m_o+1;
                m_x=(int)(bb_.g_jscrw-264.0f);
                if(m_Orientation==0){
                    m_y=m_y+40;
                }
                p_SetCol(0.0f,0.0f,160.0f,0.5f);
                if(m_OptionsSelect==m_o){
                    p_SetCol(0.0f,180.0f,255.0f,0.5f);
                }
                m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
                if(m_a==1){
                    m_OptionsSelect=m_o;
                }
                if(m_OptionsSelect==m_o){
                    if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                        m_a=1;
                    }
                }
                p_SetCol(255.0f,255.0f,255.0f,1.0f);
                p_SetSize(2.0f,-3717);
                p_Text((float)m_x,(float)m_y,"Quit Game",0.0f,0.0f);
                if(m_a!=0){
                    if(m_Okdis==0 && m_Omdis==0){
                        bb_std_lang.error("");
                    }
                }
            }
        }
        //******** UP/DOWN
        if(m_Okdis==0){
            // On row 0, actions 15, 10 or 11 close the box and save.
            if((p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0) && m_OptionsSelect==0){
                m_Okdis=1;
                m_OptionsOn=0;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
                p_Save();
            }
        }
        if(m_Okdis==0){
            if((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_OptionsSelect>0){
                m_OptionsSelect-=1;
                m_Okdis=1;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
        }
        if(m_Okdis==0){
            if((p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
                m_OptionsSelect+=1;
                m_Okdis=1;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
        }
        if(m_mdAll==0){
            m_Omdis=0;
        }
        // m_Okdis clears only when no action is held at all, and m_Omdis when the pointer is up.
        if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
            m_Okdis=0;
        }
        p_ResetDraw();
        return 0;
    }
    /**
     * Loads sfx/NNN.wav with the number padded to three digits: 4 gives sfx/004.wav and 96 gives
     * sfx/096.wav.
     */
    public final int p_LoadSFX(int t_fs){
        if(t_fs<10){
            m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+"00"+String.valueOf(t_fs)+".wav");
        }
        if(t_fs>9 && t_fs<100){
            m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+"0"+String.valueOf(t_fs)+".wav");
        }
        if(t_fs>99){
            m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
        }
        return 0;
    }
    /**
     * Loads one asset per call in steps 1 to 17, then at step 18 sets m_J_Loader to 0; the loading
     * spinner is drawn on every call. Sound 96 loads at step 1 so it exists when step 4 plays it
     * the first time. p_OnUpdate calls this instead of the screens, so loading takes 17 update
     * ticks with nothing else running.
     */
    public final int p_Loader(){
        //***** RETINA *****
        m_J_Retina=1;
        m_J_RetinaD=1.0f;
        if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
            m_J_Retina=2;
            m_J_RetinaD=1.0f/2.0f;
        }
        if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
            m_J_Retina=4;
            m_J_RetinaD=1.0f/4.0f;
        }
        //***** IMAGES/FONTS *****
        if(m_J_Loader==1){
            p_LoadImg(97,"common/icons",32,32,16,1);
            p_LoadSFX(96);
        }else{
            if(m_J_Loader==2){
                p_LoadImg(95,"common/Buttons",64,64,16,1);
            }else{
                if(m_J_Loader==3){
                    p_LoadImg(94,"common/dpad",32,32,16,1);
                }else{
                    if(m_J_Loader==4){
                        p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
                        if(m_FirstLoad_Jingle==0){
                            p_PlaySFX(96,1.0f,1.0f,0.0f);
                            m_FirstLoad_Jingle=1;
                        }
                    }else{
                        if(m_J_Loader==5){
                            p_LoadImg(91,"common/Testcard_Circle",256,256,1,1);
                        }else{
                            if(m_J_Loader==6){
                                p_LoadFont(90,"fonts/editundo",7,10);
                            }else{
                                if(m_J_Loader==7){
                                    p_LoadSFX(1);
                                }else{
                                    if(m_J_Loader==8){
                                        p_LoadSFX(95);
                                    }else{
                                        if(m_J_Loader==9){
                                            p_LoadSFX(98);
                                        }else{
                                            if(m_J_Loader==10){
                                                p_LoadSFX(99);
                                            }else{
                                                if(m_J_Loader==11){
                                                    p_LoadImg(99,"menu",256,256,4,1);
                                                }else{
                                                    if(m_J_Loader==12){
                                                        p_LoadImg(98,"logo",256,128,1,1);
                                                    }else{
                                                        if(m_J_Loader==13){
                                                            p_LoadImg(96,"parts",8,8,256,1);
                                                        }else{
                                                            if(m_J_Loader==14){
                                                                p_LoadImg(80,"BadgesA",64,64,64,1);
                                                            }else{
                                                                if(m_J_Loader==15){
                                                                    p_LoadSFX(2);
                                                                }else{
                                                                    if(m_J_Loader==16){
                                                                        p_LoadSFX(3);
                                                                    }else{
                                                                        if(m_J_Loader==17){
                                                                            p_LoadSFX(4);
                                                                        }else{
                                                                            m_J_Loader=0;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Step 18 matched no branch and set 0, so it is not advanced again.
        if(m_J_Loader>0){
            m_J_Loader=m_J_Loader+1;
        }
        p_WaitStart(1);
        return 0;
    }
    /**
     * Per-tick driver. It reads hit keys and debug toggles, pumps async events, pauses or resumes
     * music, updates timing, converts pointer and touches to virtual coordinates, releases
     * latches, runs either the current screen with its overlays or the loader, reads the p_iCade
     * character stream, clears one-tick buttons, then draws the on-screen pad, tilt control, debug
     * text and badge toasts.
     */
    @Override
    public final int p_OnUpdate() {
        if (bb_.g_isOuya == 0) {
            // m_but[19] holds this tick's hit of key 416, or of joystick button 14 on controller 0
            // when g_isOuya is 1; it lies outside the 0..18 clear below.
            m_but[19] = bb_input.g_KeyHit(416);
        }
        if (bb_.g_isOuya == 1) {
            m_but[19] = 0;
            if (bb_input.g_JoyHit(14, 0) > 0) {
                m_but[19] = 1;
            }
        }
        if (bb_input.g_KeyHit(112) != 0) {
            bb_.g_DebugMode = 1 - bb_.g_DebugMode;
        }
        if (bb_input.g_KeyHit(113) != 0) {
            m_ScreenshotMode = 1 - m_ScreenshotMode;
        }
        if (bb_input.g_KeyHit(122) != 0) {
            p_FullscreenFlip();
        }
        if (bb_input.g_KeyHit(432) != 0) {
            bb_std_lang.error("");
        }
        bb_asyncevent.g_UpdateAsyncEvents();
        if (bb_.g_HasMusicStream == 1) {
            if (m_Paused != 0 && m_J_MusicPlaying == 1) {
                bb_audio.g_PauseMusic();
            }
            if (m_Paused == 0 && m_J_MusicPlaying == 1) {
                bb_audio.g_ResumeMusic();
            }
        }
        // Same frame-rate average as in p_OnRender, here for updates.
        if (bb_app.g_Millisecs() - m_lmsu > 0) {
            m_fpsu = 1000 / (bb_app.g_Millisecs() - m_lmsu);
        }
        m_fpsua = ((m_fpsua * 9 + m_fpsu)) / 10;
        m_lmsu = bb_app.g_Millisecs();
        m_mwx = m_mx;
        m_mwy = m_my;
        float t_overscanY = bb_.g_overscan * ((float)bb_app.g_DeviceHeight() / bb_app.g_DeviceWidth());
        // Inverse of the render transform: remove overscan, then divide by scale. Example: scale
        // 2.25, no overscan, device x 450 gives virtual x 200.
        m_mx = (int)((bb_input.g_MouseX() - bb_.g_overscan) / m_scaleX);
        m_my = (int)((bb_input.g_MouseY() - t_overscanY) / m_scaleY);
        // At the start of a press the previous position is set to the current one, so the first
        // drag delta is 0 instead of a jump from where the pointer was last seen.
        if (m_md == 0 && bb_input.g_MouseDown(0) != 0) {
            m_mwx = m_mx;
            m_mwy = m_my;
        }
        m_mdAll = bb_input.g_MouseDown(0);
        m_mdAll2 = bb_input.g_MouseHit(0);
        // Touch points are refilled each tick, and any touch also counts as the pointer being
        // down.
        for (m_n = 0; m_n <= 9; m_n = m_n + 1) {
            m_td[m_n] = 0;
            m_tx[m_n] = -3717;
            m_ty[m_n] = -3717;
            if (bb_input.g_TouchDown(m_n) != 0) {
                m_td[m_n] = 1;
                m_tx[m_n] = (int)((bb_input.g_TouchX(m_n) - bb_.g_overscan) / m_scaleX);
                m_ty[m_n] = (int)((bb_input.g_TouchY(m_n) - t_overscanY) / m_scaleY);
                m_mdAll = 1;
            }
        }
        m_md = bb_input.g_MouseDown(0);
        // Releasing the pointer clears the pointer latch.
        if (m_mdAll == 0) {
            m_mdis = 0;
        }
        if (m_mdel > 0) {
            m_mdel -= 1;
        }
        // With g_isOuya 1 pointer input is ignored and the input style forced to controller.
        if (bb_.g_isOuya == 1) {
            m_md = 0;
            m_mdis = 0;
            m_mdAll = 0;
            m_mdel = 0;
            m_KeyPadMouse = 1;
        }
        // The key latch clears only when no action is held on any input.
        if (p_PlayKeyAll(0, 1) == 0 && p_PlayKeyAll(3, 1) == 0 && p_PlayKeyAll(5, 1) == 0 && p_PlayKeyAll(8, 1) == 0 && p_PlayKeyAll(10, 1) == 0 && p_PlayKeyAll(11, 1) == 0 && p_PlayKeyAll(12, 1) == 0 && p_PlayKeyAll(13, 1) == 0 && p_PlayKeyAll(14, 1) == 0 && p_PlayKeyAll(15, 1) == 0 && p_PlayKeyAll(16, 1) == 0 && p_PlayKeyAll(17, 1) == 0 && p_PlayKeyAll(99, 1) == 0) {
            m_kdis = 0;
        }
        if (m_kdis == 0 && m_mdis == 0) {
            if (p_PlayKeyAll(99, 1) != 0) {
                // Action 99 on the menu closes credits and badges; the options box handles 99
                // itself.
                if (m_GameMode == 1 && (m_CreditsOn == 1 || m_OptionsOn == 1 || m_BadgesOn == 1)) {
                    m_CreditsOn = 0;
                    m_BadgesOn = 0;
                    m_kdis = 1;
                    m_mdis = 1;
                }
            }
        }
        // While options are open both latches stay set for the screens that run before
        // p_OptionBox.
        if (m_OptionsOn == 1) {
            m_kdis = 1;
            m_mdis = 1;
        }
        // Screens run only when no asset is loading.
        if (m_J_Loader == 0) {
            if (m_GameMode == 1) {
                p_Menu();
            } else if (m_GameMode == 2) {
                // Mode 2 lasts one tick: it files the score, plays sound 96 and returns to the
                // menu.
                p_LoadMenu();
                p_PlaySFX(96, 1.0f, 1.0f, 0.0f);
                m_GameMode = 1;
            } else if (m_GameMode == 4) {
                p_OuyaQuit();
            } else if (m_GameMode == 5) {
                p_WaitStart(0);
            } else if (m_GameMode == 10) {
                p_Game();
                p_InGame();
            } else if (m_GameMode == 11) {
                p_LoadGame();
            } else if (m_GameMode == 13) {
                p_GameStructure();
            } else if (m_GameMode == 14) {
                p_GameReady();
            } else if (m_GameMode == 15) {
                p_GameSelect();
            } else if (m_GameMode == 16) {
                p_SomebodyWon();
            } else if (m_GameMode == 20) {
                p_SquigglyDoohickey();
            }
            // p_GameOver runs in play only after a quit, and on the menu to wind the overlay down.
            if (m_GameMode == 10 && m_EndofGame > 0) {
                p_GameOver();
            }
            if (m_GameMode == 1 || m_GameMode == 2) {
                p_GameOver();
            }
            if (m_GameMode == 1) {
                if (m_CreditsOn == 1 || m_CreditsIn > 0) {
                    p_CreditBox();
                }
            }
            // Open and close counters for the credits and options slides, 0..30, one step per
            // tick.
            if (m_CreditsOn == 0) {
                if (m_CreditsIn > 0) {
                    m_CreditsIn -= 1;
                }
            }
            if (m_CreditsOn == 1) {
                if (m_CreditsIn < 30) {
                    m_CreditsIn += 1;
                }
            }
            if (m_GameMode == 1) {
                if (m_BadgesOn == 1) {
                    p_BadgesBox();
                }
            }
            if (m_OptionsOn == 1 || m_OptionsIn > 0) {
                p_OptionBox();
            }
            if (m_OptionsOn == 0) {
                if (m_OptionsIn > 0) {
                    m_OptionsIn -= 1;
                }
            }
            if (m_OptionsOn == 1) {
                if (m_OptionsIn < 30) {
                    m_OptionsIn += 1;
                }
            }
        }
        if (m_J_Loader > 0) {
            p_Loader();
        }
        if (bb_.g_iCadeControls == 1) {
            // Each iCade letter pair maps to one button: the first letter sets it held (2), the second releases it (0)
            do {
                // Reads every pending character this tick; upper and lower case count alike.
                m_a = bb_input.g_GetChar();
                if (m_a > 0) {
                    String t_l = String.valueOf((char)m_a);
                    if (t_l.compareTo("W") != 0 && t_l.compareTo("w") != 0) {
                        if (t_l.compareTo("E") != 0 && t_l.compareTo("e") != 0) {
                            if (t_l.compareTo("X") != 0 && t_l.compareTo("x") != 0) {
                                if (t_l.compareTo("Z") != 0 && t_l.compareTo("z") != 0) {
                                    if (t_l.compareTo("A") != 0 && t_l.compareTo("a") != 0) {
                                        if (t_l.compareTo("Q") != 0 && t_l.compareTo("q") != 0) {
                                            if (t_l.compareTo("D") != 0 && t_l.compareTo("d") != 0) {
                                                if (t_l.compareTo("C") != 0 && t_l.compareTo("c") != 0) {
                                                    if (t_l.compareTo("Y") != 0 && t_l.compareTo("y") != 0) {
                                                        if (t_l.compareTo("T") != 0 && t_l.compareTo("t") != 0) {
                                                            if (t_l.compareTo("U") != 0 && t_l.compareTo("u") != 0) {
                                                                if (t_l.compareTo("F") != 0 && t_l.compareTo("f") != 0) {
                                                                    if (t_l.compareTo("I") != 0 && t_l.compareTo("i") != 0) {
                                                                        if (t_l.compareTo("M") != 0 && t_l.compareTo("m") != 0) {
                                                                            if (t_l.compareTo("O") != 0 && t_l.compareTo("o") != 0) {
                                                                                if (t_l.compareTo("G") != 0 && t_l.compareTo("g") != 0) {
                                                                                    if (t_l.compareTo("H") != 0 && t_l.compareTo("h") != 0) {
                                                                                        if (t_l.compareTo("R") != 0 && t_l.compareTo("r") != 0) {
                                                                                            if (t_l.compareTo("J") != 0 && t_l.compareTo("j") != 0) {
                                                                                                if (t_l.compareTo("N") != 0 && t_l.compareTo("n") != 0) {
                                                                                                    if (t_l.compareTo("K") != 0 && t_l.compareTo("k") != 0) {
                                                                                                        if (t_l.compareTo("P") != 0 && t_l.compareTo("p") != 0) {
                                                                                                            if (t_l.compareTo("L") != 0 && t_l.compareTo("l") != 0) {
                                                                                                                if (t_l.compareTo("V") == 0 || t_l.compareTo("v") == 0) {
                                                                                                                    m_but[17] = 0;
                                                                                                                }
                                                                                                            } else {
                                                                                                                m_but[17] = 2;
                                                                                                            }
                                                                                                        } else {
                                                                                                            m_but[12] = 0;
                                                                                                        }
                                                                                                    } else {
                                                                                                        m_but[12] = 2;
                                                                                                    }
                                                                                                } else {
                                                                                                    m_but[11] = 0;
                                                                                                }
                                                                                            } else {
                                                                                                m_but[11] = 2;
                                                                                            }
                                                                                        } else {
                                                                                            m_but[10] = 0;
                                                                                        }
                                                                                    } else {
                                                                                        m_but[10] = 2;
                                                                                    }
                                                                                } else {
                                                                                    m_but[16] = 0;
                                                                                }
                                                                            } else {
                                                                                m_but[16] = 2;
                                                                            }
                                                                        } else {
                                                                            m_but[15] = 0;
                                                                        }
                                                                    } else {
                                                                        m_but[15] = 2;
                                                                    }
                                                                } else {
                                                                    m_but[14] = 0;
                                                                }
                                                            } else {
                                                                m_but[14] = 2;
                                                            }
                                                        } else {
                                                            m_but[13] = 0;
                                                        }
                                                    } else {
                                                        m_but[13] = 2;
                                                    }
                                                } else {
                                                    m_but[5] = 0;
                                                }
                                            } else {
                                                m_but[5] = 2;
                                            }
                                        } else {
                                            m_but[3] = 0;
                                        }
                                    } else {
                                        m_but[3] = 2;
                                    }
                                } else {
                                    m_but[8] = 0;
                                }
                            } else {
                                m_but[8] = 2;
                            }
                        } else {
                            m_but[0] = 0;
                        }
                    } else {
                        m_but[0] = 2;
                    }
                }
            }
            while (m_a != 0);
        }
        // Buttons set to 1 by the on-screen pad below survive until the next tick's screen has
        // read them and are then cleared here, so a held pad button reads as pressed every tick.
        // Value 2 from the character stream is left alone.
        for (m_n = 0; m_n <= 18; m_n = m_n + 1) {
            if (m_but[m_n] == 1) {
                m_but[m_n] = 0;
            }
        }
        // On-screen pad, shown in modes above 5 while the character reader is off. Its position is
        // clamped 32 pixels inside the screen and its size to 8..25, giving a scale of 0.8..2.5.
        if (bb_.g_OnScreenControls == 1 && m_GameMode > 5 && bb_.g_iCadeControls == 0) {
            if (m_Set[10] < 32) {
                m_Set[10] = 32;
            }
            if (m_Set[10] > bb_.g_jscrw - 32.0f) {
                m_Set[10] = (int)(bb_.g_jscrw - 32.0f);
            }
            if (m_Set[11] < 32) {
                m_Set[11] = 32;
            }
            if (m_Set[11] > bb_.g_jscrh - 32.0f) {
                m_Set[11] = (int)(bb_.g_jscrh - 32.0f);
            }
            if (m_Set[12] < 8) {
                m_Set[12] = 8;
            }
            if (m_Set[12] > 25) {
                m_Set[12] = 25;
            }
            m_DPadX = m_Set[10];
            m_DPadY = (int)(bb_.g_jscrh - m_Set[11]);
            m_DPadZ = (float)m_Set[12] / 10.0f;
            p_ResetDraw();
            p_SetCol(255.0f, 255.0f, 255.0f, 0.6f);
            p_SetSize(m_DPadZ, -3717.0f);
            // Direction buttons sit 32 times the scale from the centre and are ignored while
            // paused; frames 4, 1, 9 and 6 surround centre frame 5.
            if (p_Button(94, (float)m_DPadX - 32.0f * m_DPadZ, (float)m_DPadY, 4) != 0 && m_Paused == 0) {
                m_but[3] = 1;
            }
            if (p_Button(94, (float)m_DPadX, (float)m_DPadY - 32.0f * m_DPadZ, 1) != 0 && m_Paused == 0) {
                m_but[0] = 1;
            }
            if (p_Button(94, (float)m_DPadX, (float)m_DPadY + 32.0f * m_DPadZ, 9) != 0 && m_Paused == 0) {
                m_but[8] = 1;
            }
            if (p_Button(94, (float)m_DPadX + 32.0f * m_DPadZ, (float)m_DPadY, 6) != 0 && m_Paused == 0) {
                m_but[5] = 1;
            }
            p_DrawImg(94, (float)m_DPadX, (float)m_DPadY, 5.0f);
            // While paused, dragging the pad with one finger moves it, and a second finger resizes
            // it by the change in horizontal finger spread: m_d is minus the spread in 16-pixel
            // units, so widening from 32 to 64 pixels takes m_d from -2 to -4 and raises m_Set[12]
            // by 2. m_e marks that a previous spread exists.
            if (m_Paused > 0) {
                p_SetSize(3.0f, -3717.0f);
                if (p_Button0(94, (float)m_DPadX, (float)m_DPadY, 0) != 0) {
                    if (m_td[1] == 0) {
                        m_Set[10] = m_tx[0];
                        m_Set[11] = (int)(bb_.g_jscrh - m_ty[0]);
                    }
                }
                if (m_td[1] == 0) {
                    m_e = 0;
                    m_f = 0;
                }
                if (m_td[0] != 0 && m_td[1] != 0) {
                    m_d = m_tx[0] - m_tx[1];
                    if (m_tx[1] < m_tx[0]) {
                        m_d = m_tx[1] - m_tx[0];
                    }
                    m_d /= 16;
                    if (m_e == 1) {
                        m_Set[12] = m_Set[12] - ((m_d - m_f));
                    }
                    m_f = m_d;
                    m_e = 1;
                }
            }
            p_SetSize(1.5f * m_DPadZ, -3717.0f);
            // The two action buttons mirror the pad across the screen width, offset diagonally by
            // 24 times the pad scale.
            if (p_Button(94, bb_.g_jscrw - ((float)m_DPadX - 24.0f * m_DPadZ), (float)m_DPadY - 24.0f * m_DPadZ, 0) != 0) {
                m_but[10] = 1;
            }
            if (p_Button(94, bb_.g_jscrw - ((float)m_DPadX + 24.0f * m_DPadZ), (float)m_DPadY + 24.0f * m_DPadZ, 0) != 0) {
                m_but[11] = 1;
            }
        }
        // Tilt control: the reading minus the calibration level, smoothed a quarter per tick and
        // snapped within 0.005. The bottom-left button stores the current reading as the new
        // level, and a dot shows the smoothed tilt at 20 pixels per unit.
        if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
            p_ResetDraw();
            p_SetSize(1.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 0.8f);
            m_J_AX = -(m_J_AX_Level - bb_input.g_AccelX());
            m_J_AY = -(m_J_AY_Level - bb_input.g_AccelY());
            m_J_AXU -= ((m_J_AXU - m_J_AX)) / 4.0f;
            m_J_AYU -= ((m_J_AYU - m_J_AY)) / 4.0f;
            if (bb_math.g_Abs2(m_J_AXU - m_J_AX) < 0.005f) {
                m_J_AXU = m_J_AX;
            }
            if (bb_math.g_Abs2(m_J_AYU - m_J_AY) < 0.005f) {
                m_J_AYU = m_J_AY;
            }
            if (p_Button(97, 24.0f, bb_.g_jscrh - 24.0f, 7) != 0) {
                m_J_AX_Level = bb_input.g_AccelX();
                m_J_AY_Level = bb_input.g_AccelY();
            }
            p_SetCol(100.0f, 255.0f, 100.0f, 0.6f);
            p_SetSize(1.0f, -3717.0f);
            p_Oval(24.0f + m_J_AXU * 20.0f, bb_.g_jscrh - 24.0f + m_J_AYU * 20.0f, 4.0f, 4.0f);
        }
        if (bb_.g_iCadeControls == 1) {
            m_J_AX = 0.0f;
            m_J_AXU = 0.0f;
            m_J_AY = 0.0f;
            m_J_AYU = 0.0f;
        }
        // Debug line with render rate and scales, placed mid-left when tilt control is shown and
        // bottom-left otherwise.
        if (bb_.g_DebugMode == 1 && m_GameMode != 5) {
            p_ResetDraw();
            if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
                p_Text(16.0f, 0.5f * bb_.g_jscrh, String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0f, 0.0f);
            }
            if (bb_.g_AccelerometerControls == 0 || bb_.g_iCadeControls == 1) {
                p_Text(16.0f, bb_.g_jscrh - 16.0f, String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0f, 0.0f);
            }
        }
        p_ShowBadges();
        return 0;
    }
    /**
     * Like p_Button but tests only touch point 0 and leaves m_o unchanged.
     */
    public final int p_Button0(int t_fi, float t_fx, float t_fy, int t_ff) {
        int t_fn = 0;
        p_DrawImg(t_fi, t_fx, t_fy, t_ff);
        if (m_tx[t_fn] > t_fx - m_imgd[t_fi * 3] * m_J_RetinaD * m_J_Scale_X * 0.5f && m_tx[t_fn] < m_imgd[t_fi * 3] * m_J_RetinaD * m_J_Scale_X * 0.5f + t_fx && m_ty[t_fn] > t_fy - m_imgd[t_fi * 3 + 1] * m_J_RetinaD * m_J_Scale_Y * 0.5f && m_ty[t_fn] < m_imgd[t_fi * 3 + 1] * m_J_RetinaD * m_J_Scale_Y * 0.5f + t_fy && m_mdAll > 0) {
            return 1;
        }
        return 0;
    }
    /**
     * Draws badge toasts for slots 0..12, stacked upward from the bottom 34 pixels apart. A slot
     * with a positive tick advances 1 per call: the 160-wide toast slides in 16 pixels per tick,
     * rests at x 0, slides out after tick 230 and stops after 240. Example: tick 5 gives x -80 and
     * tick 235 also -80. Icons are drawn only for ids below 64, the cell count of badge image slot
     * 80.
     */
    public final int p_ShowBadges() {
        p_ResetDraw();
        m_w = 160;
        for (m_b = 0; m_b <= 12; m_b = m_b + 1) {
            if (m_BadgeTick[m_b] > 0) {
                m_BadgeTick[m_b] += 1;
                m_x = -m_w + m_BadgeTick[m_b] * 16;
                if (m_BadgeTick[m_b] > 240 - m_w / 16) {
                    m_x = -m_w + (240 - m_BadgeTick[m_b]) * 16;
                }
                if (m_x > 0) {
                    m_x = 0;
                }
                if (m_BadgeTick[m_b] > 240) {
                    m_BadgeTick[m_b] = 0;
                }
                p_SetCol(0.0f, 0.0f, 80.0f, 0.8f);
                p_Rect(m_x, bb_.g_jscrh - (m_b + 1) * 34, 160.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                p_Text(m_x + 16, 4.0f + (bb_.g_jscrh - (m_b + 1) * 34), p_BadgeName(m_BadgeGet[m_b]), 0.0f, 0.0f);
                if (m_BadgeGet[m_b] < 64) {
                    p_SetSize(0.5f, -3717.0f);
                    p_DrawImg(80, m_x + (m_w - 16), bb_.g_jscrh - (m_b + 1) * 34 + 16.0f, m_BadgeGet[m_b]);
                    p_SetSize(1.0f, -3717.0f);
                }
            }
        }
        return 0;
    }
}
