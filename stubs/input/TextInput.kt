// Stand-in for Material Components' clear-text end icon of TextInputLayout.
package input

import android.widget.EditText

open class TextInput(val editText: EditText?) {
    open fun refreshState() {
    }
}

// Stand-in for Material Components' password-toggle end icon of TextInputLayout.
class PasswordInput(editText: EditText?) : TextInput(editText)

// Stand-in for Material Components' character counter of TextInputLayout.
class Counter {
    fun handleClick() {
    }
}
