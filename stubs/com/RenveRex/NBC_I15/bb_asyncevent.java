package com.RenveRex.NBC_I15;

// Stand-in for the engine's runtime: the async event module. The game starts no async operation,
// so there is nothing to dispatch.
final class bb_asyncevent{
	static int g_UpdateAsyncEvents(){
		return 0;
	}
}
