/*
 * Shows a maintenance screen whose title and message come from the "server_maintenance_title" and
 * "server_maintenance_message" extras of the starting Intent.
 */
package com.telvanex.xplorao2o.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telvanex.xplorao2o.databinding.ActivityServerMaintenanceBinding
import com.telvanex.xplorao2o.ext.AppLogger

class ServerMaintenanceActivity : AppCompatActivity() {
    private lateinit var binding: ActivityServerMaintenanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(this, "ServerMaintenanceActivity")
        binding = ActivityServerMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the Intent has no extras, bundle is null, both texts are set to null and the views
        // show nothing.
        val bundle = intent.extras
        binding.title.text = bundle?.getString("server_maintenance_title")
        binding.message.text = bundle?.getString("server_maintenance_message")
    }
}
