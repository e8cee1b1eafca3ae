/*
 * Tests the speaking service under Robolectric. A SPEAK intent with a "message" extra makes the
 * service create a TextToSpeech engine. Once the engine reports a successful init, it speaks the
 * text on the music stream under utterance id "message". When the utterance is done, it either
 * speaks the next queued message or shuts the engine down and stops itself. Each test plays the
 * engine callbacks (onInit, onDone) by hand, and the order in which they are played is the order
 * the service sees them.
 */
package VelneLor.MessageSpeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class SpeakServiceTest
{
	/** Starts the service as Android does and plays the engine's successful start. */
	private static SpeakService start(Intent intent)
	{
		// Runs create and then a start with flags 0 and start id 1, as the system would for a
		// first start.
		SpeakService service = Robolectric.buildService(SpeakService.class, intent).create().startCommand(0, 1).get();
		// Speaking waits on engine init, so firing onInit with SUCCESS is what lets the message be
		// spoken.
		shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		return service;
	}

	@Test
	public void speaksTheMessageThenShutsDownAndStops()
	{
		SpeakService service = start(new Intent("VelneLor.MessageSpeaker.SPEAK").putExtra("message", "Hello there"));
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();

		assertEquals("Hello there", shadowOf(tts).getLastSpokenText());
		Bundle params = ShadowTextToSpeech.getLastParams();
		assertEquals(AudioManager.STREAM_MUSIC, params.getInt(TextToSpeech.Engine.KEY_PARAM_STREAM, -1));
		assertEquals("message", params.getString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID));
		// Stopping has to wait until the utterance finishes, or speech would be cut off.
		assertFalse(shadowOf(service).isStoppedBySelf());

		// Signals the end of the utterance under the same id the service gave it.
		shadowOf(tts).getUtteranceProgressListener().onDone("message");

		assertTrue(shadowOf(tts).isShutdown());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void aMessageThatArrivesWhileSpeakingIsSpokenNextThenStops()
	{
		SpeakService service = start(new Intent("VelneLor.MessageSpeaker.SPEAK").putExtra("message", "First"));
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// The second start, with id 2, arrives while "First" is still being spoken.
		service.onStartCommand(new Intent("VelneLor.MessageSpeaker.SPEAK").putExtra("message", "Second"), 0, 2);

		// Finishing "First" must start "Second" on the same engine, with no shutdown or stop in
		// between.
		shadowOf(tts).getUtteranceProgressListener().onDone("message");
		assertEquals("Second", shadowOf(tts).getLastSpokenText());
		assertFalse(shadowOf(tts).isShutdown());
		assertFalse(shadowOf(service).isStoppedBySelf());

		// Only once the queue is empty does done lead to shutdown and stopSelf.
		shadowOf(tts).getUtteranceProgressListener().onDone("message");
		assertTrue(shadowOf(tts).isShutdown());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void eachPickableActionStartsTheService()
	{
		Context context = RuntimeEnvironment.getApplication();
		// Each action the picker can return must resolve to this service, so any pick can start
		// it.
		for (String action : context.getResources().getStringArray(R.array.intent_actions))
			assertEquals(SpeakService.class.getName(), context.getPackageManager().resolveService(new Intent(action), 0).serviceInfo.name);
	}

	@Test
	public void withoutAMessageSpeaksNothingAndStops()
	{
		// With no "message" extra, the service must still release the engine and stop rather than
		// stay running.
		SpeakService service = start(new Intent("VelneLor.MessageSpeaker.SPEAK"));
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();

		assertNull(shadowOf(tts).getLastSpokenText());
		assertTrue(shadowOf(tts).isShutdown());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void aStickyRestartWithNoIntentSpeaksNothingAndStops()
	{
		// Android restarts a sticky service with a null intent; Robolectric's controller would pass one.
		SpeakService service = Robolectric.buildService(SpeakService.class).create().get();

		// Even with a null intent the service returns START_STICKY, and the engine is fetched only
		// after this call.
		assertEquals(Service.START_STICKY, service.onStartCommand(null, Service.START_FLAG_RETRY, 1));
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertNull(shadowOf(tts).getLastSpokenText());
		assertTrue(shadowOf(tts).isShutdown());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
