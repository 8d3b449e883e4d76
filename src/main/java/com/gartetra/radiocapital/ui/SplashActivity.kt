/*
 * Shows the splash layout, then starts MainActivity and finishes itself, so Back does not return
 * to the splash.
 */
package com.gartetra.radiocapital.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.gartetra.radiocapital.databinding.FragmentSplashBinding

class SplashActivity : AppCompatActivity(){
    private lateinit var binding : FragmentSplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The block runs once the lifecycle reaches CREATED, so MainActivity starts right after
        // setup, with no timed delay.
        lifecycleScope.launchWhenCreated {
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
}
