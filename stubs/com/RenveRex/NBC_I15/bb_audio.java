package com.RenveRex.NBC_I15;

// Stand-in for the engine's runtime: the audio module. There is no sound device here, so it keeps
// each channel's and the music's state and plays nothing.
final class bb_audio{
	static c_Sound[] g_ChannelSound=new c_Sound[33];
	static int[] g_ChannelPlaying=new int[33];
	static float[] g_ChannelRate=new float[33];
	static float[] g_ChannelVolume=new float[33];
	static float[] g_ChannelPan=new float[33];
	static String g_Music="";
	// 0 stopped, 1 playing, 2 paused.
	static int g_MusicState=0;
	static boolean g_Exists(String path){
		return bb_audio.class.getResource("/data/"+path)!=null;
	}
	// A sound for data/<path>, or null when there is no such file.
	static c_Sound g_LoadSound(String path){
		if(g_Exists(path)){
			return new c_Sound(path);
		}
		return null;
	}
	/**
	 * Flags, looping among them, are ignored, and a channel stays playing until StopChannel,
	 * unlike the engine, where a sound that ends frees its channel.
	 */
	static void g_PlaySound(c_Sound sound,int channel,int flags){
		g_ChannelSound[channel]=sound;
		g_ChannelPlaying[channel]=1;
	}
	static void g_StopChannel(int channel){
		g_ChannelPlaying[channel]=0;
	}
	static void g_SetChannelRate(int channel,float rate){
		g_ChannelRate[channel]=rate;
	}
	static void g_SetChannelVolume(int channel,float volume){
		g_ChannelVolume[channel]=volume;
	}
	static void g_SetChannelPan(int channel,float pan){
		g_ChannelPan[channel]=pan;
	}
	static void g_PlayMusic(String path,int loop){
		if(g_Exists(path)){
			g_Music=path;
			g_MusicState=1;
		}
	}
	static void g_StopMusic(){
		g_MusicState=0;
	}
	static void g_PauseMusic(){
		if(g_MusicState==1){
			g_MusicState=2;
		}
	}
	static void g_ResumeMusic(){
		if(g_MusicState==2){
			g_MusicState=1;
		}
	}
}
