/*
 * A help screen for record import that draws edge to edge, shows the toolbar layout with page
 * padding, and closes on the back icon.
 */
package com.fentador.cylaro.ui.activity

import app.ui.binding.ToolbarBinding
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.tool.event.EventHelp

class ImportRecordHelpActivity : TopBaseActivity() {

    lateinit var binding: ToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ToolbarBinding.inflateWithParent(layoutInflater, null, false)
        setContentView(binding.root)
        setupPagePadding(binding.root)
        binding.backIcon.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume, so it fires on every return to the screen, not only on creation.
        EventHelp.uploadWithAppContext("vault_import_help_record")
    }
}
