package com.RenveRex.NBC_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	
	int m_KeyPadMouse = 0, m_GameMode = 0, m_GameType = 0, m_MenuIn = 0, m_Paused = 0, m_PausedMove = 0, m_PausedIn = 0, m_n = 0;
	int[] m_Set = new int[25];
	int m_r = 0, m_Orientation = 0, m_ScreenshotMode = 0;
	int m_J_MusicPlaying = 0, m_mdis = 0, m_kdis = 0, m_OptionsOn = 0, m_t = 0, m_s = 0;
	float m_CogSpin = 0;
	int m_y = 0, m_x = 0, m_k = 0, m_d = 0;
	
	int m_PrimaryController = 0, m_Score = 0;
	float m_scrx = 0, m_aimx = 0, m_scry = 0, m_aimy = 0;
	float[] m_plr = new float[512];
	
	int m_MostStars = 100;
	float[] m_Star = new float[5100];
	int m_p = 0, m_MostParticles = 250;
	float[] m_Part = new float[5100];
	float[] m_fade = new float[32];
	int[] m_grid = new int[1000000];
	int[] m_line = new int[51000];
	int m_EndofGame = 0, m_linecount = 0, m_IsPlaying = 0;
	
	int m_KeepScore[] = new int[64];
	int m_PausedMenu = 0, m_Ending = 0;
	int[] m_PlayerSet = new int[100];

	public final int p_PauseMenu(){
		p_ResetDraw();
		// The overlay alpha is |m_PausedIn| over 80% of the screen height. For example, at
		// half-height on a 600-pixel screen this is 300/480 = 0.625.
		p_SetCol(0.0f,0.0f,0.0f,(float)bb_math.g_Abs(m_PausedIn)/(((float)bb_.g_jscrh)*0.8f));
		p_Rect(0.0f,0.0f,(float)bb_.g_jscrw,(float)bb_.g_jscrh);
		// The panel slides 24 pixels per frame. On slide-out, m_Paused is cleared once the panel
		// passes -32.
		if(m_PausedMove==1 && (float)m_PausedIn<(float)bb_.g_jscrh/2.0f){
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
			p_Rect((float)bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-64),256.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect((float)bb_.g_jscrw/2.0f-140.0f,(float)(m_PausedIn-52),280.0f,104.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect((float)bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn+56),256.0f,8.0f);
		}
		if(m_Orientation==0){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect((float)bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn-92),192.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect((float)bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-80),256.0f,160.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect((float)bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn+84),192.0f,8.0f);
		}
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)bb_.g_jscrw/2.0f,(float)(m_PausedIn-150),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect((float)bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// With a step of 2.67, a value of 96 puts the marker about 256 pixels along, the full
			// width of the bar.
			p_Rect((float)bb_.g_jscrw/2.0f-132.0f+(float)m_Set[14]*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			if(p_MouseIn_Centered((float)bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]=m_Set[14]-16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]=m_Set[14]+16;
				m_kdis=1;
			}
			// Key steps of 16 can overshoot, so the value is clamped back to 1..96.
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
		if(p_Button(97,(float)bb_.g_jscrw/2.0f,(float)m_PausedIn,3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)bb_.g_jscrw/2.0f,(float)m_PausedIn,6.0f);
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
		m_x=(int)((float)bb_.g_jscrw/2.0f-140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)((float)bb_.g_jscrw/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		// Ending the game clears m_Paused and sets m_PausedIn to -64 at once, skipping the
		// slide-out.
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
		m_x=(int)((float)bb_.g_jscrw/2.0f+140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)((float)bb_.g_jscrw/2.0f+96.0f);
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
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		// A new pause is accepted only while not already paused, and m_kdis blocks the same press
		// from acting again.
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
	public final int p_ResetStars(int t_newfigure){
		// A count outside 1..499 keeps the previous m_MostStars.
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		// The loop is inclusive, so m_MostStars+1 stars are set. At the cap of 499 the highest
		// index written is 4996, within the 5100 floats.
		for(int t_astar=0;t_astar<=m_MostStars;t_astar = t_astar+1){
			m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,(float)bb_.g_jscrw+8.0f);
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,(float)bb_.g_jscrh+8.0f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f,0.5f);
		}
		return 0;
	}
	public final int p_ResetPlayers(){
		m_n=0;
		// Only indices 0..499 are cleared, which includes the countdown at 450 and the values at
		// 497..499. Indices 500..511 keep their old values.
		while(m_n<=499){
			m_plr[m_n]=0;
			m_n=m_n+1;
		}
		return 0;
	}
	public final int p_LoadGame(){
		m_Paused=0;
		m_Set[6]=0;
		p_ResetStars(100);
		m_n=0;
		while(m_n<=9){
			m_KeepScore[m_n]=0;
			m_n=m_n+1;
		}
		// This flips the type around 8, so 6 becomes 2. The number of players is m_GameType+1.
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
			// Block m_n belongs to controller m_n-1, so block 0 is controller -1. Block 0 is used
			// only when m_KeyPadMouse is 2.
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
		if(m_n==1){
			m_x=(int)((float)bb_.g_jscrw*0.1f);
			m_y=(int)((float)bb_.g_jscrh*0.15f);
			m_d=1;
		}
		if(m_n==2){
			m_x=(int)((float)bb_.g_jscrw*0.9f);
			m_y=(int)((float)bb_.g_jscrh*0.85f);
			m_d=3;
		}
		if(m_n==3){
			m_x=(int)((float)bb_.g_jscrw*0.1f);
			m_y=(int)((float)bb_.g_jscrh*0.85f);
			m_d=1;
		}
		if(m_n==4){
			m_x=(int)((float)bb_.g_jscrw*0.9f);
			m_y=(int)((float)bb_.g_jscrh*0.15f);
			m_d=3;
		}
		if(m_n==5){
			m_x=(int)((float)bb_.g_jscrw*0.4f);
			m_y=(int)((float)bb_.g_jscrh*0.1f);
			m_d=2;
		}
		if(m_n==6){
			m_x=(int)((float)bb_.g_jscrw*0.6f);
			m_y=(int)((float)bb_.g_jscrh*0.9f);
			m_d=4;
		}
		if(m_n==7){
			m_x=(int)((float)bb_.g_jscrw*0.4f);
			m_y=(int)((float)bb_.g_jscrh*0.9f);
			m_d=4;
		}
		if(m_n==8){
			m_x=(int)((float)bb_.g_jscrw*0.6f);
			m_y=(int)((float)bb_.g_jscrh*0.1f);
			m_d=2;
		}
		return 0;
	}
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
		// m_plr[450] counts down once per frame, and the game switches to mode 10 once it drops
		// below zero.
		m_plr[450]=m_plr[450]-1.0f;
		if(m_plr[450]<0.0f){
			m_GameMode=10;
		}
		// The box half-size is the countdown divided by 3 and kept within 2..30. For example, a
		// countdown of 60 gives 20.
		m_s=(int)(m_plr[450]/3.0f);
		if(m_s>30){
			m_s=30;
		}
		if(m_s<2){
			m_s=2;
		}
		// The label alpha is the countdown divided by 40 and kept within 0..1. For example, a
		// countdown of 20 gives 0.5.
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
			// The score goes below boxes in the top half and above boxes in the bottom half. A box
			// exactly at mid-height gets no score.
			if((float)m_y<(float)bb_.g_jscrh/2.0f){
				p_Text((float)m_x,(float)(m_y+48),String.valueOf(m_KeepScore[m_n]),1.0f,1.0f);
			}
			if((float)m_y>(float)bb_.g_jscrh/2.0f){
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
	public final int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		// Only field 0 of each 10-float particle is zeroed.
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart = t_apart+1){
			m_Part[t_apart*10]=0;
		}
		return 0;
	}
	public final int p_PlayTune(String t_fname,int t_floop){
		String t_T1=String.valueOf("sfx/")+t_fname;
		String t_env=String.valueOf(t_T1)+String.valueOf(".ogg");
		if(m_J_MusicPlaying!=0){
			bb_audio.g_StopMusic();
			m_J_MusicPlaying=0;
		}
		// Music plays only when m_Set[5] is 1 or 3. Any playing tune is stopped first either way.
		if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
			bb_audio.g_PlayMusic(t_env,t_floop);
			m_J_MusicPlaying=1;
		}
		return 0;
	}
	public final int p_PrepareArena(){
		p_ResetPlayers();
		p_ResetParticles(250);
		int t_gw=(int)bb_.g_jscrw;
		int t_gh=(int)bb_.g_jscrh;
		m_x=0;
		while(m_x<=t_gw){
			m_y=0;
			while(m_y<=t_gh){
				// The grid uses a row stride of 1000, so the screen must be under 1000 pixels wide
				// and at most 999 high to stay inside the 1,000,000 cells. Both loops include t_gw
				// and t_gh.
				m_grid[m_y*1000+m_x]=0;
				// Cells within 8 pixels of any edge are marked 100, matching the 8-pixel border
				// drawn in p_GameStructure. For example, with t_gw=800 the border columns are x<8
				// and x>791.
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
			// Each player slot uses 20 floats at m_n*20. Offset 0 is the slot number, 1 and 2 are
			// the position, 5 is the direction, 10 is the handle from p_NewLine and 15 is the
			// controller index.
			m_plr[m_n*20]=(float)m_n;
			m_fade[m_n]=1.0f;
			// p_GetPos reads m_n, so m_n must already hold this slot before the call.
			p_GetPos(m_n);
			m_plr[m_n*20+1]=(float)m_x;
			m_plr[m_n*20+2]=(float)m_y;
			m_plr[m_n*20+5]=(float)m_d;
			m_plr[m_n*20+10]=(float)p_NewLine((int)m_plr[m_n*20+5],(int)m_plr[m_n*20+1],(int)m_plr[m_n*20+2],(int)m_plr[m_n*20]);
			m_plr[m_n*20+15]=p_Rand(-5.0f,-15.0f);
			m_k=-1;
			// Controller k (-1..3) has its block in m_PlayerSet at (k+1)*10. A slot claimed by an
			// active controller stores that k at offset 15, replacing the random value.
			while(m_k<=3){
				m_p=(m_k+1)*10;
				if(m_PlayerSet[m_p]==1 && m_PlayerSet[m_p+1]==m_n){
					m_plr[m_n*20+15]=(float)m_k;
				}
				m_k+=1;
			}
			m_n+=1;
		}
		m_plr[497]=0;
		m_plr[498]=10.0f;
		m_plr[499]=10.0f;
		// The generator is reseeded from the clock, and the first eleven values are thrown away.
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
}
