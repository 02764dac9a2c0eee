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
import databinding.FragmentHomeBinding
import factory.WordViewModelFactory
import app.kamus.listeners.OneShotObserver
import misspelled.MisspelledWord
import app.viewmodel.WordViewModel

/**
 * Shows one word, one proverb and one misspelling entry; taps toggle favorites or open the
 * matching detail screen.
 */
class HomeFragment : Fragment() {
    private var binding: FragmentHomeBinding? = null
    /**
     * These fields outlive the view, so coming back redisplays the same entries instead of loading
     * new ones.
     */
    private var word: WordAggregate? = null
    private var proverb: ProverbAggregate? = null
    private var usage: MisspelledWord? = null
    private val viewModel: WordViewModel by activityViewModels {
        WordViewModelFactory(activity?.application as WordApplication)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.lifecycleOwner = this
        binding!!.i()

        val homeFavoriteWord = View.OnClickListener {
            // Does nothing until a word has been loaded.
            word?.let { viewModel.updateWordFavorite(it.word.id) }
        }

        val homeFavoriteProverb = View.OnClickListener {
            proverb?.let { viewModel.updateProverbFavorite(it.proverb.id) }
        }

        // word may still be null if tapped before loading; it is passed with the current allWords
        // snapshot and a tag naming this screen as the source.
        val wordFragmentAction = View.OnClickListener {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToListWordFragment(
                    word, "homefragment", viewModel.allWords.value
                )
            )
        }

        val proverbFragmentAction = View.OnClickListener {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToListProverbFragment(
                    proverb, "homefragment", viewModel.allProverbs.value
                )
            )
        }

        val misspelledWordFragmentAction = View.OnClickListener {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToMisspelledWordDetailFragment(
                    usage
                )
            )
        }
        binding!!.wordFavoriteButton.setOnClickListener(homeFavoriteWord)
        binding!!.proverbFavoriteButton.setOnClickListener(homeFavoriteProverb)
        binding!!.wordConstraintLayout.setOnClickListener(wordFragmentAction)
        binding!!.writingRulesFrameLayout.setOnClickListener(misspelledWordFragmentAction)
        binding!!.proverbConstraintLayout.setOnClickListener(proverbFragmentAction)

        // Loads a word only when none is held; otherwise the kept one is shown again.
        if (word == null) {
            val words = viewModel.words
            words.observe(
                viewLifecycleOwner,
                OneShotObserver(words) { item ->
                    word = item
                    showWord(item)
                },
            )
        } else {
            showWord(word!!)
        }

        if (proverb == null) {
            val proverbs = viewModel.proverbs
            proverbs.observe(
                viewLifecycleOwner,
                OneShotObserver(proverbs) { item ->
                    proverb = item
                    showProverb(item)
                },
            )
        } else {
            showProverb(proverb!!)
        }
        if (usage == null) {
            viewModel.misspelledWords.observe(viewLifecycleOwner) {
                // Always takes the first entry; an empty list throws IndexOutOfBoundsException
                // here, outside any try.
                usage = it[DEFAULT_FLAG]
                showUsage(it[DEFAULT_FLAG])
            }
        } else {
            showUsage(usage!!)
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun showUsage(misspelledWord: MisspelledWord) {
        // Any failure is only logged, leaving the text views as they were.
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
            val proverbName = proverb.proverb.proverbText
            // Only the first meaning is shown; an empty meanings list throws and is caught and
            // logged below.
            val proverbMeaning = proverb.meanings[DEFAULT_FLAG].meaning.meaningText
            val proverbId = proverb.proverb.id
            // Adds a new observer on each call; the icon turns red once this proverb is a favorite
            // and is never reset here.
            viewModel.allProverbs.observe(viewLifecycleOwner) { proverbs ->
                if (proverbs.any { it.proverb.id == proverbId && it.proverb.isFavorite }) {
                    binding!!.proverbFavoriteButton.setImageResource(R.drawable.favorite_red_btn)
                }
            }
            binding!!.proverb.text = proverbName
            binding!!.proverbMean.text = proverbMeaning
        } catch (e: Exception) {
            Log.d("KAMUS_APP_DEBUG_TAG", e.toString())
        }
    }

    private fun showWord(word: WordAggregate) {
        try {
            val plainWord = word.word.plainWord
            val meaning = word.meanings[DEFAULT_FLAG].meaning.meaningText
            val wordId = word.word.id
            // Same rule as for proverbs: red once favorited, never switched back by this code.
            viewModel.allWords.observe(viewLifecycleOwner) { words ->
                if (words.any { it.word.id == wordId && it.word.isFavorite }) {
                    binding!!.wordFavoriteButton.setImageResource(R.drawable.favorite_red_btn)
                }
            }
            binding!!.word.text = plainWord
            binding!!.wordMean.text = meaning
        } catch (e: Exception) {
            Log.d("KAMUS_APP_DEBUG_TAG", e.toString())
        }
    }

    /**
     * For isPositive = true and "kitap" the text is "doğru kullanım = kitap"; the span covers 0 to
     * 16, so only the label is colored, not the word.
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
        // Must run before onViewCreated, which relies on binding being non-null.
        binding = FragmentHomeBinding.inflate(inflater)
        return binding!!.root
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
