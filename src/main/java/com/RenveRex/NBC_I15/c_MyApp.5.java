package com.RenveRex.NBC_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	int m_n=0;
	int m_J_MusicPlaying=0;
	int m_mx=0;
	int m_my=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int m_mdis=0;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	int m_u=0;
	int m_wr=0;
	float m_scrx=.0f;
	float m_scry=.0f;
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	float m_ControlX=.0f;
	float m_ControlY=.0f;
	int m_mcx=0;
	int m_mcy=0;
	float m_ControlX2=.0f;
	float m_ControlY2=.0f;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int[] m_grid=new int[1000000];
	int[] m_line=new int[51000];
	int m_linecount=0;
	/**
	 * Draws the title screen. t_fn 1 adds the two rotating rings of dots and t_fn 0 adds the click
	 * prompt and start check. m_wr advances 16 degrees per call.
	 */
	public final int p_WaitStart(int t_fn){
		p_CLS2D(40.0f,40.0f,80.0f,1.0f);
		// m_u is the smaller screen side, so the rings stay round and on screen in either
		// orientation.
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		m_wr+=16;
		if(t_fn==1){
			m_n=0;
			// The 11 dots are 16 degrees apart, and their alpha rises from 0 to 1 along the ring.
			// The light ring is offset by 180 degrees from the dark one.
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
			// Only a press inside the middle half of the screen in both axes starts the game. For
			// example, on 800x600 that is x 200..600 and y 150..450.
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
	 * Returns an integer from t_fa to t_fb inclusive. The extra 0.99 lets t_fb itself be reached,
	 * so Rand(0,255) gives 0..255.
	 */
	public final int p_Rand(float t_fa,float t_fb){
		return (int)((float)(Math.floor(bb_random.g_Rnd2(t_fa,t_fb+0.99f))));
	}
	/**
	 * Each star takes 10 floats: 0 rotation, 1 x, 2 y, 3 depth (used as both speed factor and
	 * alpha), and 5 plus 6 for a spin. The loop is inclusive, so m_MostStars 100 means 101 stars.
	 */
	public final int p_DoStars(float t_movex,float t_movey){
		p_ResetDraw();
		for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+m_Star[t_astar*10+3]*t_movex;
			m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+m_Star[t_astar*10+3]*t_movey;
			// A star leaving one edge by more than 16+overscan moves forward by one full wrap span
			// and comes back just past the opposite edge. For example, width 640 with overscan 0
			// gives x -17 to 655.
			if(m_Star[t_astar*10+1]<-(16.0f+(float)(bb_.g_overscan))){
				m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+(bb_.g_jscrw+(32.0f+(float)(bb_.g_overscan)*2.0f));
				m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
			}
			if(m_Star[t_astar*10+1]>bb_.g_jscrw+(16.0f+(float)(bb_.g_overscan))){
				m_Star[t_astar*10+1]=m_Star[t_astar*10+1]-(bb_.g_jscrw+(32.0f+(float)(bb_.g_overscan)*2.0f));
				m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
			}
			if(m_Star[t_astar*10+2]<-(16.0f+(float)(bb_.g_overscan))){
				m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+(bb_.g_jscrh+(32.0f+(float)(bb_.g_overscan)*2.0f));
				m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
			}
			if(m_Star[t_astar*10+2]>bb_.g_jscrh+(16.0f+(float)(bb_.g_overscan))){
				m_Star[t_astar*10+2]=m_Star[t_astar*10+2]-(bb_.g_jscrh+(32.0f+(float)(bb_.g_overscan)*2.0f));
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
	 * Virtual stick. The anchor (m_mcx,m_mcy) is -1 while nothing is pressed and is set to the
	 * pointer on the first pressed frame, so that frame reads 0.
	 */
	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			if(m_mcx>-1){
				// 72 px of deflection gives full output. For example, 36 px right gives 0.5. Below
				// 0.1 on both axes the output is zeroed.
				m_ControlX=(float)(m_mx-m_mcx)/72.0f;
				m_ControlY=(float)(m_my-m_mcy)/72.0f;
				if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
					m_ControlX=0.0f;
					m_ControlY=0.0f;
				}
				// The anchor follows the pointer by 4 px per frame while it is more than 64 px
				// away.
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
	 * Returns the base index (slot*10) of the last slot whose type is 0, or -1 if all are in use.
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
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
		// -3717 means pick randomly. Direction 0 points up, since x uses sin and y uses -cos.
		if(t_fdirection==-3717){
			t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(t_fpower==-3717){
			t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
		}
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			// Layout: 0 type, 1-2 position, 3-4 velocity, 5 angle, 6 spin, 7 life/alpha, 8 ink, 9
			// random 0..255.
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
	 * t_fp is an ink value. Grid cells holding it are cleared, and lines drawn with it are marked
	 * free.
	 */
	public final int p_FlushGrid(int t_fp){
		//' Flushes the PaintGrid
		for(int t_fx=0;t_fx<=bb_.g_jscrw;t_fx=t_fx+1){
			for(int t_fy=0;t_fy<=bb_.g_jscrh;t_fy=t_fy+1){
				// The grid is indexed y*1000+x, so both screen sides must stay below 1000.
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
	 * Line slots of 10 ints are reused in a ring from 0 to 4000. The return value is the slot's
	 * base index.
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
				// Grid cells of an overwritten line are only cleared when it is horizontal or
				// vertical. Only then does its bounding box equal the segment.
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
	public final int p_LineTo(int t_fl,int t_fx,int t_fy,int t_fi,int t_fd,int t_fp){
		int t_fw=t_fl;
		// A change of type starts a new line from the old line's end point. Otherwise the same
		// line is extended, so callers must keep the returned index.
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
		// Ink 1-9 picks a colour and anything else is grey, then t_fd scales it. For example, ink
		// 2 at 0.5 gives 127.5, 63.75, 12.75.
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
	public final int p_DoParticles(){
		p_ResetDraw();
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			int t_ID2=t_apart*10;
			if(m_Part[t_ID2]>0.0f){
				m_Part[t_ID2+1]=m_Part[t_ID2+1]+m_Part[t_ID2+3];
				m_Part[t_ID2+2]=m_Part[t_ID2+2]+m_Part[t_ID2+4];
				m_Part[t_ID2+5]=m_Part[t_ID2+5]+m_Part[t_ID2+6];
				p_SetRot(m_Part[t_ID2+5]);
				// Type 99 draws the number in slot 9 unrotated. Types 1-9 draw an image.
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
				// Life drops by 0.01 per frame, so a start of 0.7-1.3 lasts about 70-130 frames.
				// Alpha is capped at 1 until then.
				m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.01f;
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
}
