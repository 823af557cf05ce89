package com.google.firebase.messaging

class YYYSYNN_2 {
    var SNYQY: Any? = null
    var YYYN: Any? = null
    var YYYYSN: Any? = null
    var QQYYYQ: Any? = null
}
