package com.example.kamus.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.core.content.ContextCompat.getSystemService
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.example.kamus.application.WordApplication
import com.example.kamus.models.word.WordAggregate
import com.google.android.material.snackbar.Snackbar
import com.oguzata.kamus.R
import app.binding.FragmentWordDetailBinding
import factories.ViewModelFactory
import navigation.WordDetailArgs
import speech.TtsHelper
import app.viewmodel.WordViewModel

class WordDetailFragment : Fragment(R.layout.fragment_word_detail){

    private val viewModel: WordViewModel by activityViewModels {
        val application = activity?.application as WordApplication
        ViewModelFactory(application)
    }
    private var _binding: FragmentWordDetailBinding? = null
    private val binding get() = _binding!!
    private lateinit var bookmarkManager: TtsHelper
    private lateinit var favoriteToggleButton: AppCompatToggleButton
    private lateinit var wordAggregate: WordAggregate
    private val navigationArgs: WordDetailArgs by navArgs()

    companion object {
        // requireContext throws if the fragment is not attached, so this may only be called while
        // it is attached.
        fun showToast(that: WordDetailFragment, message: String) {
            Toast.makeText(that.requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // Copy, speech and share all use the first meaning, so an empty meanings list makes them
        // throw IndexOutOfBoundsException.
        const val MAX_MEANING_INDEX = 0x00
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.apply {
            copyButton.setOnClickListener { copyWordToClipboard() }
            speechButton.setOnClickListener{ readWordAloud()}
            shareButton.setOnClickListener { sendWordToClipboard() }
            favoriteFrameLayout.setOnClickListener { toggleFavoriteMode() }
            bookmarkManager = TtsHelper(requireContext())
            lifecycleOwner = this@WordDetailFragment
            executePendingBindings()
            this@WordDetailFragment.favoriteToggleButton = favoriteToggleButton

            // wordAggregate must be set here because toggleFavoriteMode reads this lateinit field.
            wordAggregate = navigationArgs.itemWordAggregate

            val wordEntity = wordAggregate.wordEntity
            val pronunciation = wordEntity.word
            var wordOrigin = wordEntity.origin
            var originIsNullOrEmpty = wordOrigin.isNullOrEmpty()
            // The origin view is hidden when the origin is null or empty; setText still runs with
            // that value.
            if (originIsNullOrEmpty) wordOriginTextView.setVisibility(View.GONE)
            wordTextView.setText(pronunciation)
            wordOriginTextView.setText(wordOrigin)

            // Meanings are numbered from 1 in display order.
            var index = 1
            var sentence: String
            val parent = wordDetailLinearLayout
            for (meaning in wordAggregate.meanings) {
                val inflater = layoutInflater
                // Passing the parent without attaching it gives correct layout params; the item is
                // added explicitly after it is filled.
                val item =
                    inflater.inflate(R.layout.mean_item, parent, false)
                val numberTextView = item.findViewById<View>(R.id.number_text_view) as TextView
                val meanTextView = item.findViewById<View>(R.id.mean_text_view) as TextView
                val wordMeanTypeTextView =
                    item.findViewById<View>(R.id.word_mean_type_text_view) as TextView
                val wordMeanExampleTextView =
                    item.findViewById<View>(R.id.word_mean_example_text_view) as TextView

                val type = meaning.type
                val typePronunciation = type?.typeName
                val mean = meaning.mean
                val word = mean.meaning

                val wordSentence = meaning.wordSentence
                // A missing example sentence becomes an empty string, so the builder never
                // receives null.
                sentence = wordSentence?.example?.sentence ?: ""
                val bookmarkExample = wordSentence?.author?.name ?: ""

                val builder = SpannableStringBuilder()
                builder.append(sentence)
                // The author suffix is two spaces and a dash before the name, and it stays empty
                // when no author is given.
                val bookmarkMeaningExample = if(bookmarkExample.isNotEmpty()) "  -$bookmarkExample" else ""
                // Only a credited example makes the example view visible here; otherwise it keeps
                // its inflated visibility.
                if (bookmarkMeaningExample.isNotEmpty()) wordMeanExampleTextView.setVisibility(View.VISIBLE)
                // Arguments are evaluated left to right, so the start is read before the append
                // and the bold span covers only the author suffix. For example, a 10-character
                // sentence plus "  -X" gives a span from 10 to 14.
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(bookmarkMeaningExample).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                // The type view is shown only when a non-empty type name exists.
                if (!typePronunciation.isNullOrEmpty()) wordMeanTypeTextView.setVisibility(View.VISIBLE)
                numberTextView.setText(index.toString())
                wordMeanTypeTextView.setText(typePronunciation)
                meanTextView.setText(word)
                wordMeanExampleTextView.setText(builder)
                index++
                parent.addView(item)
            }
            val wordKey = wordAggregate.wordEntity.id
            // The observer is tied to the view lifecycle, so it stops with the view; each change
            // re-syncs both the selected and checked states.
            viewModel.getIsFavoriteWord(wordKey)
                .observe(viewLifecycleOwner) { b: Boolean ->
                    binding.favoriteToggleButton.apply {
                        isSelected = b
                        isChecked = b
                    }
                }
        }
    }

    private fun copyWordToClipboard() {
        with (binding) {
            val wordAggregate = navigationArgs.itemWordAggregate
            val copiedWord = wordAggregate.meanings[MAX_MEANING_INDEX].mean.meaning
            val snackbarMessage = "Kopyalandı"
            clickerHelper(copiedWord, snackbarMessage)
            return
        }
    }

    private fun readWordAloud() {
        val word = navigationArgs.itemWordAggregate.meanings[MAX_MEANING_INDEX].mean.meaning
        this.bookmarkManager
            .handleSpeech { TtsHelper.speak(word) }
    }

    /**
     * Sharing also copies the first meaning to the clipboard, only with a different message.
     */
    private fun sendWordToClipboard() {
        clickerHelper(navigationArgs.itemWordAggregate.meanings[MAX_MEANING_INDEX].mean.meaning,"Süreçte")
    }

    private fun clickerHelper(text: String, sub: String) {
        // If the clipboard service is unavailable, nothing is copied, but the snackbar still
        // shows.
        getSystemService(
            requireContext()
            , ClipboardManager::class.java
        )?.apply {
            setPrimaryClip(ClipData.newPlainText(null, text))
        }
        Snackbar.make(binding.root, sub, Snackbar.LENGTH_SHORT).show()
    }

    private fun toggleFavoriteMode() {
        val isFavoriteButton = binding.favoriteToggleButton

        // The view's new state after toggling decides whether the word is added or removed; this
        // field and the binding's button are the same view.
        favoriteToggleButton.toggle()
        val isChecked = isFavoriteButton.isChecked
        val msg =
            if (isChecked) {
                val wordEntity = wordAggregate.wordEntity
                viewModel.setFavoriteWord(wordEntity)
                ContentDescription.ADDED_TO_FAVORITES
            } else {
                val wordId = wordAggregate.wordEntity.id
                viewModel.deleteFavoriteWord(wordId)
                ContentDescription.REMOVED_FROM_FAVORITES
            }
        showToast(this, msg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWordDetailBinding.inflate(inflater)
        return binding.root
    }
}
