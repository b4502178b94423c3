package com.RenveRex.NBC_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {

	int m_GameMode=0;
	int m_Paused=0;
	int m_n=0;
	int[] m_Set=new int[25];
	int m_c=0;
	int m_b=0;
	int m_r=0;
	int m_a=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_t=0;
	int m_s=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_j=0;
	int m_k=0;
	int m_d=0;
	int m_Score=0;
	float m_scrx=0,m_aimx=0,m_scry=0,m_aimy=0;
	float[] m_plr=new float[512];
	float m_ControlX=0,m_ControlY=0;
	int m_AIPlay=0;
	int m_alive=0;
	int m_p=0;
	float[] m_fade=new float[32];
	int[] m_grid=new int[1000000];
	int[] m_line=new int[51000];
	int m_e=0;
	int m_q=0;
	int m_EndofGame=0;
	int m_IsPlaying=0;
	int[] m_KeepScore=new int[64];
	int m_ShowScore=0;

	// Per-frame update: draws the arena, steers and moves each player (human or AI), then draws the trails.
	public final int p_Game(){
		// Each player owns a 20-float slot at m_plr[n*20] for n=1..8: [0] colour (>0 means
		// present), [1],[2] x,y, [5] heading (1=+x, 2=+y, 3=-x, 4=-y), [8] death counter, [10]
		// current line, [11..14] free run per heading, [15] control, [16] AI turn cooldown.
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		// The camera closes 1/8 of the gap per frame, e.g. scrx 80 and aimx 0 give 70.
		float t_dx=(m_scrx-m_aimx)/8.0f;
		float t_dy=(m_scry-m_aimy)/8.0f;
		m_scrx-=t_dx;
		m_scry-=t_dy;
		p_ResetDraw();
		p_DoStars(-(0.5f+m_plr[497]/3.0f),0.0f);
		p_AnalogueControl();
		p_ResetDraw();
		int t_gw=(int)bb_.g_jscrw;
		int t_gh=(int)bb_.g_jscrh;
		p_SetCol(255.0f,128.0f,128.0f,1.0f);
		p_Rect(0.0f,0.0f,(float)(t_gw),8.0f);
		p_Rect(0.0f,0.0f,8.0f,(float)(t_gh));
		p_Rect((float)(t_gw-8),0.0f,8.0f,(float)(t_gh));
		p_Rect(0.0f,(float)(t_gh-8),(float)(t_gw),8.0f);
		// m_plr[499] counts human-steered players during this frame; the next frame reads it from
		// [498].
		m_plr[498]=m_plr[499];
		m_plr[499]=0.0f;
		m_k=m_Set[3];
		// With no human steering and no AI play, or under two left, the steps per frame grow 0.03
		// per frame up to 12. After 100 frames that is 3.0, so 4 passes.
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
		// The loop runs m_k+1 passes, so at least m_Set[3]+1 movement steps per frame.
		for(m_j=0;m_j<=m_k;m_j=m_j+1){
			m_alive=0;
			for(m_n=1;m_n<=8;m_n=m_n+1){
				m_p=m_n*20;
				if(m_plr[m_p]>0.0f){
					m_alive+=1;
					m_plr[451]=(float)(m_n);
					// A dying player's counter starts at 1 and rises 2 per step. Particles come
					// only while it is below 16, and the player is removed once it passes 49.
					if(m_plr[m_p+8]>0.0f){
						if(m_plr[m_p+8]<16.0f){
							for(m_m=0;m_m<=3;m_m=m_m+1){
								p_ThrowParticle(m_plr[m_p+1],m_plr[m_p+2],(int)m_plr[m_p],9,-3717,-3717);
							}
						}
						m_plr[m_p+8]=m_plr[m_p+8]+2.0f;
						if(m_Set[2]==0){
							// Fade falls as (50-c)/30, from about 1.6 at c=1 to 0 at c=49.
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
						// A control value above -2 selects a human key set. The analogue stick is
						// tested after the keys, so it wins when both are used. No input may
						// reverse straight back.
						if(m_plr[m_p+15]>-2.0f){
							m_plr[499]=m_plr[499]+1.0f;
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
						if(m_plr[m_p+15]<-1.0f && m_Paused==0){
							m_plr[m_p+11]=0.0f;
							m_plr[m_p+12]=0.0f;
							m_plr[m_p+13]=0.0f;
							m_plr[m_p+14]=0.0f;
							m_s=p_Rand(1.0f,2.0f);
							// The scan extends a run only when the previous sample at d-s was
							// free. With s=2 and a look-ahead of 5, it samples d=2,4,...,10 and
							// stops at the first blocked one.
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
							m_plr[m_p+16]=m_plr[m_p+16]-1.0f;
							m_d=(int)m_plr[m_p+5];
							m_r=p_Rand(0.0f,1.0f);
							m_t=p_Rand(2.0f,8.0f);
							m_s=p_Rand(1.0f,4.0f);
							m_q=0;
							// After the cooldown has run below -2, there is a 1-in-30 chance per
							// step of turning toward a random heading whose run beats the
							// look-ahead.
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
							// A turn goes to a perpendicular heading with a longer run than the
							// one ahead, and then sets a cooldown of m_t.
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
						if(m_Paused==0 && m_EndofGame==0){
							if(m_plr[m_p+5]==1.0f){
								if(m_grid[(int)((float)(m_plr[m_p+2]*1000.0f)+(m_plr[m_p+1]+1.0f))]==0){
									m_plr[m_p+1]=m_plr[m_p+1]+1.0f;
								}
							}
							if(m_plr[m_p+5]==2.0f){
								if(m_grid[(int)((float)((m_plr[m_p+2]+1.0f)*1000.0f)+m_plr[m_p+1])]==0){
									m_plr[m_p+2]=m_plr[m_p+2]+1.0f;
								}
							}
							if(m_plr[m_p+5]==3.0f){
								if(m_grid[(int)((float)(m_plr[m_p+2]*1000.0f)+(m_plr[m_p+1]-1.0f))]==0){
									m_plr[m_p+1]=m_plr[m_p+1]-1.0f;
								}
							}
							if(m_plr[m_p+5]==4.0f){
								if(m_grid[(int)((float)((m_plr[m_p+2]-1.0f)*1000.0f)+m_plr[m_p+1])]==0){
									m_plr[m_p+2]=m_plr[m_p+2]-1.0f;
								}
							}
							// This runs after the free step above, so it tests the cell past the
							// new position.
							if(m_plr[m_p+5]==1.0f){
								if(m_grid[(int)((float)(m_plr[m_p+2]*1000.0f)+(m_plr[m_p+1]+1.0f))]>0){
									m_plr[m_p+1]=m_plr[m_p+1]+1.0f;
									m_plr[m_p+8]=1.0f;
									p_PlaySFX(4,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
								}
							}
							if(m_plr[m_p+5]==2.0f){
								if(m_grid[(int)((float)((m_plr[m_p+2]+1.0f)*1000.0f)+m_plr[m_p+1])]>0){
									m_plr[m_p+2]=m_plr[m_p+2]+1.0f;
									m_plr[m_p+8]=1.0f;
									p_PlaySFX(4,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
								}
							}
							if(m_plr[m_p+5]==3.0f){
								if(m_grid[(int)((float)(m_plr[m_p+2]*1000.0f)+(m_plr[m_p+1]-1.0f))]>0){
									m_plr[m_p+1]=m_plr[m_p+1]-1.0f;
									m_plr[m_p+8]=1.0f;
									p_PlaySFX(4,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
								}
							}
							if(m_plr[m_p+5]==4.0f){
								if(m_grid[(int)((float)((m_plr[m_p+2]-1.0f)*1000.0f)+m_plr[m_p+1])]>0){
									m_plr[m_p+2]=m_plr[m_p+2]-1.0f;
									m_plr[m_p+8]=1.0f;
									p_PlaySFX(4,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
								}
							}
							m_plr[m_p+10]=(float)(p_LineTo((int)m_plr[m_p+10],(int)m_plr[m_p+1],(int)m_plr[m_p+2],(int)m_plr[m_p],(int)m_plr[m_p+5],m_n));
						}
					}
				}
			}
		}
		if(m_alive<2 && m_IsPlaying==1){
			p_StopTune();
			m_IsPlaying=0;
		}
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
				if(m_c<m_d){
					m_t=m_c;
					m_c=m_d;
					m_d=m_t;
				}
				p_Rect((float)(m_a)-0.5f,(float)(m_c)-0.5f,(float)(m_b-m_a+2),(float)(m_d-m_c+2));
			}
		}
		// m_plr[451] holds the highest-numbered player still present in the last pass, and that
		// player is credited the win.
		if(m_alive==0){
			m_GameMode=16;
			m_plr[455]=0.0f;
			m_KeepScore[(int)m_plr[451]]=m_KeepScore[(int)m_plr[451]]+1;
		}
		p_DoParticles();
		// The shown score closes 1/6 of the gap and snaps when within 6, because integer division
		// would leave small gaps unchanged.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		return 0;
	}

	/**
	 * Returns 1 if any of the 10 active touches lies strictly inside the box centred on fx,fy. A
	 * touch on the edge does not count.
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

}
