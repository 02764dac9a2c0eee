/*
 * Home screen that shows one word, one proverb and one wrong-versus-right usage pair taken from
 * the shared view model, with favorite toggles and taps that open detail screens. Each of the
 * three values is cached in a field. Because the fragment instance outlives its view,
 * onViewCreated redraws a cached value directly and only observes the view model for values still
 * null. showWord and showProverb fill their text views and attach HomeListObserver to the matching
 * favorites list, so the toggle reflects stored state. @JvmField and @JvmStatic expose binding,
 * proverb and showToast to the listener classes that receive this fragment.
 */
package com.example.kamus.ui

import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.example.kamus.application.WordApplication
import com.example.kamus.models.proverb.ProverbAggregate
import com.example.kamus.models.word.WordAggregate
import com.oguzata.kamus.R
import app.binding.FragmentHomeBinding
import app.factory.WordViewModelFactory
import app.kamus.listeners.HomeAddFavoriteCallbackAlt
import app.kamus.listeners.HomeClickListener
import app.kamus.listeners.HomeListObserver
import app.kamus.listeners.HomeRemoveFavoriteCallbackAlt
import app.kamus.listeners.HomeToProverbDetailAction
import app.kamus.listeners.HomeToWordDetailAction
import app.kamus.listeners.OneShotObserver
import com.example.kamus.models.MisspelledWord
import app.viewmodel.WordViewModel
import java.util.Date

class HomeFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in this class assumes
     * the view exists.
     */
    @JvmField var binding: FragmentHomeBinding? = null
    /**
     * Set by the first emission and kept after the view is destroyed, so a recreated view shows
     * the same word without loading again.
     */
    private var word: WordAggregate? = null
    @JvmField var proverb: ProverbAggregate? = null
    private var usage: MisspelledWord? = null
    val viewModel: WordViewModel by activityViewModels {
        WordViewModelFactory(activity?.application as WordApplication)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.lifecycleOwner = this
        binding!!.executePendingBindings()

        // Reads the toggle's checked state at click time: if it is checked, the word is recorded
        // as a favorite with the current time, otherwise it is cleared. Clicks before the word has
        // loaded do nothing.
        val homeFavoriteWord = View.OnClickListener {
            word?.let {
                if (binding!!.wordFavoriteButton.isChecked) {
                    viewModel.recordWord(it.word.id, Date(), HomeAddFavoriteCallbackAlt(this))
                } else {
                    viewModel.clearWord(it.word.id, HomeRemoveFavoriteCallbackAlt(this))
                }
            }
        }

        val homeFavoriteProverb = HomeClickListener(this, 0)

        // Does nothing until the entry has been loaded.
        val wordFragmentAction = View.OnClickListener {
            word?.let { findNavController().navigate(HomeToWordDetailAction(it)) }
        }

        val proverbFragmentAction = View.OnClickListener {
            proverb?.let { findNavController().navigate(HomeToProverbDetailAction(it)) }
        }

        val writingRulesFragmentAction = HomeClickListener(this, 1)
        binding!!.wordFavoriteButton.setOnClickListener(homeFavoriteWord)
        binding!!.proverbFavoriteButton.setOnClickListener(homeFavoriteProverb)
        binding!!.wordConstraintLayout.setOnClickListener(wordFragmentAction)
        binding!!.writingRulesFrameLayout.setOnClickListener(writingRulesFragmentAction)
        binding!!.proverbConstraintLayout.setOnClickListener(proverbFragmentAction)

        // The item is cast to WordAggregate and cached before it is drawn, so the else branch
        // covers every later view of this fragment instance.
        if (word == null) {
            val words = viewModel.words
            words.observe(
                viewLifecycleOwner,
                OneShotObserver(words) { item ->
                    word = item as WordAggregate
                    showWord(item)
                },
            )
        } else {
            // The cached word is redrawn, which also re-attaches its favorites observer to the new
            // view lifecycle.
            showWord(word!!)
        }

        if (proverb == null) {
            val proverbs = viewModel.proverbs
            proverbs.observe(
                viewLifecycleOwner,
                OneShotObserver(proverbs) { item ->
                    proverb = item as ProverbAggregate
                    showProverb(item)
                },
            )
        } else {
            showProverb(proverb!!)
        }
        if (usage == null) {
            // The result is stored even when it is null, so a usage that never arrived is observed
            // again on the next view.
            viewModel.misspelledWords.observe(viewLifecycleOwner) {
                usage = it
                // Null when the misspelled table is empty (as after migrating an older database).
                if (it != null) showUsage(it)
            }
        } else {
            showUsage(usage!!)
        }
    }

    private fun showUsage(misspelledWord: MisspelledWord) {
        // Any failure while building or setting the texts is logged, and both text views keep
        // their previous content.
        try {
            val incorrect = buildColoredUsage(
                plainWord = misspelledWord.wrongWord,
                isPositive = false,
            )
            val correct = buildColoredUsage(
                plainWord = misspelledWord.rightWord,
                isPositive = true,
            )
            binding!!.wrongWordTextView.text = incorrect
            binding!!.rightWordTextView.text = correct
        } catch (e: Exception) {
            Log.d("KAMUS_APP_DEBUG_TAG", e.toString())
        }
    }

    private fun showProverb(proverb: ProverbAggregate) {
        try {
            val proverbName = proverb.proverb.text
            // Only the first meaning is shown; a proverb with no meanings throws here, so the
            // catch logs it and neither the favorites observer nor the texts get set.
            val proverbMeaning = proverb.meanings[DEFAULT_FLAG].mean.meaning
            val proverbId = proverb.proverb.id
            // The toggle follows the stored favorites.
            viewModel.favoriteProverbs.observe(viewLifecycleOwner, HomeListObserver(this, proverbId, 0))
            binding!!.proverb.text = proverbName
            binding!!.proverbMean.text = proverbMeaning
        } catch (e: Exception) {
            Log.d("KAMUS_APP_DEBUG_TAG", e.toString())
        }
    }

    /**
     * Same steps as showProverb, for a word, with 1 instead of 0 as the last HomeListObserver
     * argument.
     */
    private fun showWord(word: WordAggregate) {
        try {
            val plainWord = word.word.text
            val meaning = word.meanings[DEFAULT_FLAG].mean.meaning
            val wordId = word.word.id
            viewModel.favoriteWords.observe(viewLifecycleOwner, HomeListObserver(this, wordId, 1))
            binding!!.word.text = plainWord
            binding!!.wordMean.text = meaning
        } catch (e: Exception) {
            Log.d("KAMUS_APP_DEBUG_TAG", e.toString())
        }
    }

    /**
     * Builds the text "label plainWord" and colors only the label, green-or-red by resource
     * depending on isPositive. For example, "yanlış kullanım =" is 17 characters long, so the span
     * covers indexes 0 to 17 with an exclusive end, and the space and the word keep the default
     * color. "doğru kullanım =" gives 0 to 16.
     */
    private fun buildColoredUsage(plainWord: String, isPositive: Boolean): SpannableString {
        val alertText = if (isPositive) {
            "doğru kullanım ="
        } else {
            "yanlış kullanım ="
        }
        val color = if (isPositive) {
            ContextCompat.getColor(requireContext(), R.color.right_spelled_plain_word_color)
        } else {
            ContextCompat.getColor(requireContext(), R.color.wrong_spelled_plain_word_color)
        }
        val wholeText = "$alertText $plainWord"
        val spannableString = SpannableString(wholeText)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the label outside the
        // color.
        spannableString.setSpan(
            ForegroundColorSpan(color),
            DEFAULT_FLAG,
            alertText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHomeBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view on the back stack; the binding lets go of the view.
        binding = null
    }

    companion object {
        /**
         * Used both as the first meanings index and as the span start.
         */
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun showToast(fragment: HomeFragment, message: String) {
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
