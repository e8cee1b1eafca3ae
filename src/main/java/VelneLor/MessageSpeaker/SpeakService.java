package VelneLor.MessageSpeaker;

import android.content.Intent;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;

/**
 * Speaks the "message" extra of the most recent start intent.
 */
public class SpeakService extends VelneLor.android.service.SpeakService
{
	String m_message;
	public static final String m_keyExtra_Message = "message";

	@Override
	public void onStart(Intent intent, int startId) 
	{
		// Both start paths store the message the same way.
		handleCommand(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{
		handleCommand(intent);
		return START_STICKY;
	}

	void handleCommand(Intent intent)
	{
		// a sticky restart delivers no intent
		if (intent == null)
			return;
		m_message = intent.getStringExtra(m_keyExtra_Message);
	}

	@Override
	protected void speak(TextToSpeech tts) 
	{
		// A message is spoken once; with none left nothing is queued and no completion callback
		// follows, so the service ends here.
		if (this.m_message != null)
		{
			HashMap<String, String> params = new HashMap<String, String>();
			params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
			// The completion callback fires only for utterances given an id.
			params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "message");
			tts.speak(this.m_message, TextToSpeech.QUEUE_FLUSH, params);
			this.m_message = null;
		}
		else
			endSpeak();
	}
}
