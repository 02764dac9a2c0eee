/*
 * Shows one dictionary word passed in through navigation arguments: its text, an optional origin,
 * and a numbered row for each meaning. Each row has an optional type label and an example followed
 * by a bold author name. onViewCreated attaches listener objects that receive this fragment to the
 * copy, speech, share and favorite controls. It also fills the public fields wordAggregate,
 * favoriteToggleButton and ttsHelper. The favorite toggle stays in sync by observing the view
 * model's favorite list for this word's id.
 */
package com.example.kamus.ui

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import com.example.kamus.application.WordApplication
import com.example.kamus.models.word.WordAggregate
import com.oguzata.kamus.R
import app.binding.FragmentWordDetailBinding
import app.factory.WordViewModelFactory
import app.kamus.listeners.WordDetailActionListener
import app.kamus.listeners.WordDetailClickListener
import navigation.WordDetailArgs
import app.tts.TtsHelper
import app.viewmodel.WordViewModel

class WordDetailFragment : Fragment(R.layout.fragment_word_detail){

    @JvmField val viewModel: Lazy<WordViewModel> = activityViewModels {
        val application = activity?.application as WordApplication
        WordViewModelFactory(application)
    }
    private var _binding: FragmentWordDetailBinding? = null
    /**
     * Reading this before onCreateView has assigned _binding throws a NullPointerException.
     */
    private val binding get() = _binding!!
    lateinit var ttsHelper: TtsHelper
    lateinit var favoriteToggleButton: AppCompatToggleButton
    lateinit var wordAggregate: WordAggregate
    private val navigationArgs: WordDetailArgs by navArgs()

    companion object {
        @JvmStatic
        fun showToast(that: WordDetailFragment, message: String) {
            // requireContext throws IllegalStateException if the given fragment is not attached to
            // a context.
            Toast.makeText(that.requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // The index of a word's first meaning.
        const val MAX_MEANING_INDEX = 0x00
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.apply {
            copyButton.setOnClickListener(WordDetailActionListener(this@WordDetailFragment, 0))
            speechButton.setOnClickListener(WordDetailClickListener(this@WordDetailFragment, 0))
            shareButton.setOnClickListener(WordDetailActionListener(this@WordDetailFragment, 1))
            favoriteFrameLayout.setOnClickListener(WordDetailClickListener(this@WordDetailFragment, 1))
            ttsHelper = TtsHelper(requireContext())
            lifecycleOwner = this@WordDetailFragment
            executePendingBindings()
            // Inside binding.apply, the bare name refers to the binding's button, so the fragment
            // field is assigned through the qualified this.
            this@WordDetailFragment.favoriteToggleButton = favoriteToggleButton

            // wordAggregate must be set here because the listeners read this lateinit field.
            wordAggregate = navigationArgs.itemWordAggregate

            val wordEntity = wordAggregate.word
            val pronunciation = wordEntity.text
            var wordOrigin = wordEntity.origin
            // A null or empty origin hides its TextView. The text is still set afterwards, but it
            // is not shown.
            var originIsNullOrEmpty = wordOrigin.isNullOrEmpty()
            if (originIsNullOrEmpty) wordOriginTextView.setVisibility(View.GONE)
            wordTextView.setText(pronunciation)
            wordOriginTextView.setText(wordOrigin)

            // Meaning rows are numbered from 1, so the first meaning shows "1" and each later one
            // adds one.
            var index = 1
            var sentence: String
            val parent = wordDetailLinearLayout
            for (meaning in wordAggregate.meanings) {
                val inflater = layoutInflater
                // The row is inflated with attachToRoot set to false so the parent's layout params
                // apply. It is added to the parent at the end of the loop.
                val item =
                    inflater.inflate(R.layout.mean_item, parent, false)
                val numberTextView = item.findViewById<View>(R.id.number_text_view) as TextView
                val meanTextView = item.findViewById<View>(R.id.mean_text_view) as TextView
                val wordMeanTypeTextView =
                    item.findViewById<View>(R.id.word_mean_type_text_view) as TextView
                val wordMeanExampleTextView =
                    item.findViewById<View>(R.id.word_mean_example_text_view) as TextView

                val type = meaning.type
                val typePronunciation = type?.name
                val mean = meaning.mean
                val word = mean.meaning

                val wordSentence = meaning.exampleWithAuthor
                // A missing example or author falls back to an empty string, so the row never
                // shows "null".
                sentence = wordSentence?.example?.example ?: ""
                val bookmarkExample = wordSentence?.author?.name ?: ""

                val builder = SpannableStringBuilder()
                builder.append(sentence)
                // The author follows two spaces and a dash, so author "Ann" gives "  -Ann". With
                // no author, nothing is appended.
                val bookmarkMeaningExample = if(bookmarkExample.isNotEmpty()) "  -$bookmarkExample" else ""
                // The example and type views are only switched to VISIBLE here. Otherwise they
                // keep the visibility that mean_item gives them.
                if (bookmarkMeaningExample.isNotEmpty()) wordMeanExampleTextView.setVisibility(View.VISIBLE)
                // Arguments are evaluated left to right, so the start is the length before
                // appending and the end is the length after. For "Hello" plus "  -Ann", the bold
                // span covers 5 to 11, which is only the author part. With no author, start and
                // end are equal.
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(bookmarkMeaningExample).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                if (!typePronunciation.isNullOrEmpty()) wordMeanTypeTextView.setVisibility(View.VISIBLE)
                numberTextView.setText(index.toString())
                wordMeanTypeTextView.setText(typePronunciation)
                meanTextView.setText(word)
                wordMeanExampleTextView.setText(builder)
                index++
                parent.addView(item)
            }
            val wordKey = wordAggregate.word.id
            // Maps the whole favorite list to whether any entry has this word's id. It observes
            // with the view's lifecycle, so updates stop once the view is destroyed.
            viewModel.value.favoriteWords.map { words -> words.any { it.word.id == wordKey } }
                .observe(viewLifecycleOwner) { b: Boolean ->
                    binding.favoriteToggleButton.apply {
                        // Both isSelected and isChecked follow the same flag, so the two states
                        // never disagree.
                        isSelected = b
                        isChecked = b
                    }
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container. The binding is kept in _binding for onViewCreated
        // to use.
        _binding = FragmentWordDetailBinding.inflate(inflater)
        return binding.root
    }
}
