/*
 * Plays a bundled raw video in a VideoView and passes the binding to a completion listener.
 */
package com.ar.galmetix.activity

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.listeners.VideoCompletionListener
import app.ui.binding.IntroVideoBinding
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

class VideoPlayActivity : AppCompatActivity() {
    companion object{
        const val INITIAL_INDEX = 0
    }
    var binding:IntroVideoBinding ? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, and the binding's root becomes the content
        // view.
        binding = IntroVideoBinding.bind(layoutInflater.inflate(R.layout.activity_video_play,null,false))
        setContentView(binding?.rootView)
    }





    override fun onResume() {
        super.onResume()
        binding?.let {view ->
            val uri = "android.resource://" + packageName +"/" + R.raw.video9
            // The URI is set again on every resume, so playback begins from the start each time
            // the activity returns to the foreground.
            view.videoView.setVideoURI(Uri.parse(uri))
            view.videoView.requestFocus()
            view.videoView.start()
            view.videoView.setOnCompletionListener(VideoCompletionListener(view))
            }
    }
}
