package com.RenveRex.NBC_I15;

/**
 * Holds the per-frame draw state, a queue of sprite records, touch points and sound channels, and
 * turns input into 0/1 press tests.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	float m_J_CLS_R=0.0f;
	
	float m_J_CLS_G=0.0f;
	
	float m_J_CLS_B=0.0f;
	
	float m_J_CLS_A=0.0f;
	
	float m_J_RetinaD=0.0f;
	
	/**
	 * p_Button reads three ints per image, the width at i*3 and the height at i*3+1, so image
	 * indices run 0..99.
	 */
	int[] m_imgd=new int[300];
	
	int[] m_but=new int[20];
	
	int[] m_Set=new int[25];
	
	int[] m_chan=new int[33];
	
	int m_sprtup=0;
	
	/**
	 * Room for 5000 records of 15 floats each; p_CLS2D empties it by resetting m_sprtup.
	 */
	float[] m_sprt=new float[75000];
	
	int m_mdAll=0;
	
	int[] m_tx=new int[10];
	
	int[] m_ty=new int[10];
	
	float m_J_ClipA=0.0f;
	
	float m_J_ClipB=0.0f;
	
	float m_J_ClipC=0.0f;
	
	float m_J_ClipD=0.0f;
	
	float m_J_Scale_X=0.0f;
	
	float m_J_Scale_Y=0.0f;
	
	float m_J_Rot=0.0f;
	
	float m_J_R=0.0f;
	
	float m_J_G=0.0f;
	
	float m_J_B=0.0f;
	
	float m_J_A=0.0f;
	
	int m_J_Blend=0;
	
	int m_o=0;
	
	c_Sound[] m_sfx=new c_Sound[100];
	
	int m_LChan=0;
	
	/**
	 * Returns non-zero when action t_fn is held. t_fController is -1 for the keyboard path or a
	 * controller number. An unlisted t_fn, or an m_isOuya value other than 0 or 1, falls through
	 * to 0.
	 */
	final public int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_8=t_fn;
				if(t_8==0){
					// The stick counts only when t_fAllowStick is exactly 1 and is pushed past 0.4
					// in that direction, so a small drift near centre is ignored.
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
														// On Ouya, 98 checks only joy button 6 and 99 checks
														// buttons 6 and 7. Both check key 27 and m_but[19].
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
			// The iCade layout checks a fixed set of keys with no letter alternatives, and has no
			// case for 98.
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
		// The keyboard path reads no joystick state, and also has no case for 98.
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
																if(bb_.g_isOuya==1){
																	// Returns m_but[19] as stored, so the result may be
																	// any value rather than just 0 or 1.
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
											if(t_11==13){
												// Like the two cases below, this returns the m_but
												// entry as stored and reads no keyboard key.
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
		// Reached for unknown actions and for any case above whose test found nothing held.
		return 0;
	}
	/**
	 * Sums p_PlayKey over the keyboard and controllers 0..3, so the result is a count. Test it
	 * against 0, not 1. For example, m_but[0] set with m_iCadeControls 0 is seen by all five calls
	 * and gives 5.
	 */
	final public int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		// -1 is the keyboard, 0..3 the controllers
		int t_fstick=-1;
		while(t_fstick<=3){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
			t_fstick+=1;
		}
		return t_fout;
	}
	/**
	 * Colour channels are kept on a 0..255 scale and alpha on 0..1.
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
	 * Resets the clip to the full screen and restores the default draw state. The clear colour
	 * changes only when t_fr is given.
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
		// Drops every sprite queued since the last clear.
		m_sprtup=0;
		return 0;
	}
	final public int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		// With one argument both axes get t_fx, which gives a uniform scale.
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	final public int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// each queued sprite takes 15 floats
		if(m_sprtup<74985){
			m_sprt[m_sprtup]=t_fi;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			// Record layout: 0 image, 1 x, 2 y, 3 rotation, 4/5 scale, 6 frame, 7 alpha, 10..12
			// colour, 13 blend. Slots 8, 9 and 14 are not written here.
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
	 * Queues a rectangle in the same record layout as p_DrawImg. It uses the current rotation,
	 * colour, alpha and blend.
	 */
	final public int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<74985){
			// image index -3717 marks a filled rectangle
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			// For rectangles, slots 4/5 hold width and height in place of scale.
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
	 * Draws image t_fi centred at (t_fx, t_fy) and returns 1 if any of the 10 touch points lies
	 * strictly inside it while m_mdAll is above 0. The result is also left in m_o.
	 */
	final public int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		m_o=0;
		int t_fn=0;
		while(t_fn<=9){
			// The half-extent is size*m_J_RetinaD*scale*0.5. For width 100, m_J_RetinaD 2 and
			// scale 1 at x=300, a touch counts only for 200<x<400.
			if(m_tx[t_fn]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0){
				m_o=1;
			}
			t_fn+=1;
		}
		return m_o;
	}
	/**
	 * Plays only when m_Set[5] is 1 or 2. t_fs must be 0..99, since the array is indexed before
	 * the null check.
	 */
	final public int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if((m_Set[5]==1 || m_Set[5]==2) && m_sfx[t_fs]!=null){
			// Rotates through the first 24 entries of m_chan, so the 25th sound reuses the first
			// sound's channel. The guards reset a value that went negative or out of range.
			m_LChan=(m_LChan+1)%24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			// Stopping first cuts off the oldest sound on the reused channel. Rate, volume and pan
			// are set after play starts, on the same channel.
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
}
