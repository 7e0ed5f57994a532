package com.cyrorio.corporate.fragment

import com.google.android.material.textfield.TextInputLayout

/**
 * Profile fields take input only in edit mode; in presentation mode they are read-only.
 */
fun TextInputLayout.editingMode(editable: Boolean) {
    isEnabled = editable
}
