package app.ad

import functions.FunctionHandler

abstract class FunctionBase : FunctionHandler(1), Function1<Any?, Any?>
