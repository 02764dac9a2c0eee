/*
 * Shows one proverb taken from the navigation arguments: onCreateView inflates the binding, then
 * onViewCreated sets up the buttons, fills in the proverb text and origin, and adds one numbered
 * row for each meaning. Each click listener and the update observer is built with this fragment
 * and an integer code. onViewCreated depends on onCreateView having set binding first. The
 * lateinit fields are assigned during onViewCreated, before the repository observer is registered
 * at its end, and that observer lasts only as long as the view.
 */
package com.example.kamus.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import com.example.kamus.application.WordApplication
import com.example.kamus.models.proverb.ProverbAggregate
import com.oguzata.kamus.R
import app.binding.FragmentProverbDetailBinding
import app.factory.WordViewModelFactory
import app.kamus.listeners.ProverbActionListener
import app.kamus.listeners.ProverbDetailArgs
import app.kamus.listeners.ProverbDetailClickListener
import app.kamus.listeners.ProverbUpdateObserver
import app.tts.TtsHelper
import app.viewmodel.WordViewModel

class ProverbDetailFragment : Fragment(R.layout.fragment_proverb_detail){
    @JvmField val viewModel: Lazy<WordViewModel> = activityViewModels {
        WordViewModelFactory((activity?.application as WordApplication))
    }

    /**
     * Null until onCreateView inflates it; onViewCreated asserts it is non-null.
     */
    @JvmField var binding : FragmentProverbDetailBinding? = null
    lateinit var favoriteToggleButton: AppCompatToggleButton
    private val navigationArgs: ProverbDetailArgs by navArgs()
    lateinit var proverbAggregate: ProverbAggregate
    lateinit var ttsHelper : TtsHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The local non-null copy shadows the field, so the rest of the method needs no null
        // checks; it throws if onCreateView has not run.
        val binding = binding!!

        binding.copyButton.setOnClickListener(ProverbActionListener(0, this))

        binding.speechButton.setOnClickListener(ProverbDetailClickListener(this, 0))

        binding.shareButton.setOnClickListener(ProverbActionListener(1, this))

        binding.favoriteFrameLayout.setOnClickListener(ProverbDetailClickListener(this, 1))

        ttsHelper = TtsHelper(requireContext())

        binding.apply {
            // Setting the lifecycle owner lets LiveData expressions in the layout update, and
            // executePendingBindings applies pending bindings right away instead of on the next
            // frame.
            lifecycleOwner = this@ProverbDetailFragment
            executePendingBindings()
            // Copies the toggle from the binding into the public lateinit field.
            this@ProverbDetailFragment.favoriteToggleButton = favoriteToggleButton
        }


        val oldProverb = navigationArgs.itemProverb
        // Must be assigned before the observer registration at the end of the method, which reads
        // the proverb id from it.
        proverbAggregate = oldProverb

        val proverb = oldProverb.proverb
        var proverbText = proverb.text

        var proverbMeanText : String ?= proverb.origin
        // Hides the origin view when the origin is null or empty; the text is still assigned
        // below, which is harmless for a hidden view.
        if (proverbMeanText.isNullOrEmpty()){
            binding.proverbOriginTextView.visibility = View.GONE
        }

        binding.proverbTextView.text = proverbText
        binding.proverbOriginTextView.text = proverbMeanText

        val linearLayout = binding.proverbDetailLinearLayout

        // Numbering starts at 1, so three meanings are labelled 1, 2 and 3.
        var number = 1
        for (meanMemMap in oldProverb.meanings){
            // attachToRoot is false so the row gets the linear layout's params but is only added
            // by the explicit addView call at the end of the loop.
            val itemView = layoutInflater.inflate(R.layout.mean_item, linearLayout , false)

            val numberTextView = itemView.findViewById<TextView>(R.id.number_text_view)
            val meanTextView = itemView.findViewById<TextView>(R.id.mean_text_view)
            val meanTypeTextView = itemView.findViewById<TextView>(R.id.word_mean_type_text_view)
            val meanExampleTextView = itemView.findViewById<TextView>(R.id.word_mean_example_text_view)

            val exampleWithAuthor = meanMemMap.exampleWithAuthor
            val meanType = meanMemMap.type?.name
            val meaning = meanMemMap.mean.meaning
            // A missing example or author becomes an empty string, so the appends below never see
            // null.
            val example = exampleWithAuthor?.example?.example ?: ""
            var exampleAuthorText = exampleWithAuthor?.author?.name ?: ""

            // The example view is made visible only when there is an author; otherwise it keeps
            // the visibility set in the layout.
            if (exampleAuthorText.isNotEmpty()){
                exampleAuthorText = "  -" + exampleAuthorText //dash seperates both from each other
                meanExampleTextView.visibility = View.VISIBLE
            }

            val stringBuilder : SpannableStringBuilder = SpannableStringBuilder()
                .append(example)

            val boldSpan = StyleSpan(Typeface.BOLD)

            // The bold span covers only the author suffix: with a 5-character example and the
            // suffix "  -" plus a 3-character name, the span runs from 5 to 11.
            val boldSpannableStart = stringBuilder.length
            stringBuilder.append(exampleAuthorText)

            val boldSpannableEnd = stringBuilder.length
            // INCLUSIVE_EXCLUSIVE means text inserted at the span's start becomes bold, while text
            // appended after its end does not.
            stringBuilder.setSpan(boldSpan, boldSpannableStart, boldSpannableEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            if (!meanType.isNullOrEmpty())
                meanTypeTextView.visibility = View.VISIBLE

            with(itemView){
                numberTextView.text = "$number"
                meanTypeTextView.text = meanType
                meanTextView.text = meaning
                meanExampleTextView.text = stringBuilder
            }

            number++
            linearLayout.addView(itemView)
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view registers a new one.
        viewModel.value.repository.observeProverbById(proverbAggregate.proverb.id).asLiveData()
            .observe(viewLifecycleOwner, ProverbUpdateObserver(2, this))

    }

    companion object{
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun showToast(fragment: ProverbDetailFragment, text: String){
            // DEFAULT_FLAG is passed as the toast duration; 0 equals Toast.LENGTH_SHORT.
            Toast.makeText(fragment.requireContext(), text, DEFAULT_FLAG).show()
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = FragmentProverbDetailBinding.inflate(inflater)

        return binding!!.root
    }
}
