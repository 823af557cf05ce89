// Stand-in for kotlinx.coroutines' CoroutineScope as DataStore receives it.
package YNSSYSYYSY

interface YQYSYN
