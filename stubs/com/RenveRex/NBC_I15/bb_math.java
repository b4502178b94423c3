package com.RenveRex.NBC_I15;

// Stand-in for the engine's runtime: the math module.
final class bb_math{
	static int g_Abs(int value){
		return Math.abs(value);
	}
	static float g_Abs2(float value){
		return Math.abs(value);
	}
}
