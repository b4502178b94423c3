package com.RenveRex.NBC_I15;

// Stand-in for the engine's runtime: a loaded sound, known by its path under data/.
class c_Sound{
	String m_Path;
	c_Sound(String path){
		m_Path=path;
	}
}
