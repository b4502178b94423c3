package com.RenveRex.NBC_I15;

// Stand-in for the engine's runtime: the random module. Each draw steps g_Seed, so one seed always
// gives the same sequence.
final class bb_random{
	static int g_Seed=1234;
	// A number from low up to, but not including, high.
	static float g_Rnd2(float low,float high){
		g_Seed=g_Seed*1664525+1013904223;
		double r=(g_Seed>>>8)/16777216.0;
		return (float)(low+(high-low)*r);
	}
}
