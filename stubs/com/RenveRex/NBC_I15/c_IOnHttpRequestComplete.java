package com.RenveRex.NBC_I15;

// Stand-in for the engine's runtime: the listener type of an HTTP request. The game starts no
// request, so no member of it is called.
interface c_IOnHttpRequestComplete{
}
