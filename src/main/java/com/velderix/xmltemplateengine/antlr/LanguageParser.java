/*
 * Parses a `${ ... }` expression from a token stream and evaluates it while parsing, returning the
 * resulting value instead of building a tree. embeddedExpression matches the delimiters around one
 * expression. expression picks function, constant or reference from one or two tokens of
 * lookahead, and function and constant call arguments, which calls expression again for each
 * comma-separated item. Functions and references hand names to Helper, while constants are
 * converted directly. Each nested rule call is bracketed by pushFollow and state._fsp-- so that
 * error recovery in the shared RecognizerSharedState knows which tokens may come next.
 */
package com.velderix.xmltemplateengine.antlr;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;

/**
 * Parses the language defined in Language.g.
 */
public class LanguageParser extends Parser {
    /**
     * Indexed by token type, so the literal token types used in the rules read off here, e.g. 10
     * is '${', 11 is '}', 19 is '.' and 20 is ','; the runtime uses these names when formatting
     * error messages.
     */
    public static final String[] tokenNames = new String[] {
        "<invalid>", "<EOR>", "<DOWN>", "<UP>", "ID", "STRING", "NUMBER", "Char", 
        "Digit", "WS", "'${'", "'}'", "'('", "')'", "'true'", "'false'", "'null'", 
        "'['", "']'", "'.'", "','"
    };
    public static final int T__20=20;
    public static final int NUMBER=6;
    public static final int ID=4;
    public static final int Digit=8;
    /**
     * End of input is type -1, outside the 0..20 range of tokenNames.
     */
    public static final int EOF=-1;
    public static final int T__19=19;
    public static final int WS=9;
    public static final int T__16=16;
    public static final int T__15=15;
    public static final int T__18=18;
    public static final int T__17=17;
    public static final int T__12=12;
    public static final int T__11=11;
    public static final int Char=7;
    public static final int T__14=14;
    public static final int T__13=13;
    public static final int T__10=10;
    public static final int STRING=5;

    /**
     * Starts with a fresh shared state, so the follow stack and error flags belong to this parser
     * alone.
     */
    public LanguageParser(TokenStream input) {
        this(input, new RecognizerSharedState());
    }
    /**
     * Passing an existing state makes this parser use that state's follow stack and error flags.
     */
    public LanguageParser(TokenStream input, RecognizerSharedState state) {
        super(input, state);
    }
    

    public String[] getTokenNames() { return LanguageParser.tokenNames; }
    public String getGrammarFileName() { return "com/velderix/xmltemplateengine/antlr/Language.g"; }


    /**
     * Example: tokens '${' ID '}' for `${user}` match 10, parse the ID as a reference through
     * Helper.find("user"), then match 11, returning what find gave. A recognition error anywhere
     * is reported and null is returned.
     */
    public final Object embeddedExpression() throws RecognitionException {
        Object value = null;

        Object expression = null;


        try {
            // embeddedExpression returns [Object value] : ( '${' expression '}' );
            // ( '${' expression '}' )
            // '${' expression '}'
            {
            match(input,10,FOLLOW_10_in_embeddedExpression33); 

            // The follow set pushed here is popped by the decrement after the call; the two must
            // stay paired or later recovery reads the wrong entry.
            pushFollow(FOLLOW_expression_in_embeddedExpression35);
            expression = expression();

            state._fsp--;


            match(input,11,FOLLOW_11_in_embeddedExpression37); 

            value = expression;

            }

        }
        catch (RecognitionException re) {
            // After reporting, recover skips tokens so parsing can resume; value keeps whatever it
            // held, null if the failure came before the final assignment.
            reportError(re);
            recover(input,re);
        }
        return value;
    }

    // $ANTLR start "expression"
    // expression returns [Object value] : ( function | constant | reference );
    public final Object expression() throws RecognitionException {
        Object value = null;

        Object function = null;

        Object constant = null;

        Object reference = null;


        try {
            // ( function | constant | reference )
            int alt1=3;
            // An ID alone can start either a function or a reference, so the second token decides:
            // `f(` chooses function, while `a}`, `a)`, `a]`, `a.` or `a,` choose reference. Any
            // other second token, or a first token that cannot start an expression, throws
            // NoViableAltException, which the catch below reports and turns into a null result.
            switch ( input.LA(1) ) {
            case ID:
                {
                int LA1_1 = input.LA(2);

                if ( (LA1_1==12) ) {
                    alt1=1;
                }
                else if ( (LA1_1==11||LA1_1==13||(LA1_1>=18 && LA1_1<=20)) ) {
                    alt1=3;
                }
                else {
                    NoViableAltException nvae =
                        new NoViableAltException("", 1, 1, input);

                    throw nvae;
                }
                }
                break;
            // Each of these six token types starts exactly one kind of constant, so a single token
            // of lookahead suffices.
            case STRING:
            case NUMBER:
            case 14:
            case 15:
            case 16:
            case 17:
                {
                alt1=2;
                }
                break;
            default:
                NoViableAltException nvae =
                    new NoViableAltException("", 1, 0, input);

                throw nvae;
            }

            // Every branch stores the sub-rule's value unchanged as this expression's value.
            switch (alt1) {
                case 1 :
                    // function
                    {
                    pushFollow(FOLLOW_function_in_expression56);
                    function = function();

                    state._fsp--;


                    value = function;

                    }
                    break;
                case 2 :
                    // constant
                    {
                    pushFollow(FOLLOW_constant_in_expression65);
                    constant = constant();

                    state._fsp--;


                    value = constant;

                    }
                    break;
                case 3 :
                    // reference
                    {
                    pushFollow(FOLLOW_reference_in_expression74);
                    reference = reference();

                    state._fsp--;


                    value = reference;

                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return value;
    }
    // $ANTLR end "expression"


    // $ANTLR start "function"
    // function returns [Object value] : ( ID '(' arguments ')' );
    public final Object function() throws RecognitionException {
        // Example: `empty(items)` matches ID, '(', the argument list, then ')', and calls
        // Helper.invoke("empty", list holding the value of items).
        Object value = null;

        Token ID1=null;
        List<Object> arguments = null;


        try {
            // ( ID '(' arguments ')' )
            // ID '(' arguments ')'
            {
            ID1=(Token)match(input,ID,FOLLOW_ID_in_function95); 

            match(input,12,FOLLOW_12_in_function97); 

            pushFollow(FOLLOW_arguments_in_function99);
            // arguments never returns null, so Helper.invoke always receives a list, empty for
            // `f()`.
            arguments = arguments();

            state._fsp--;


            match(input,13,FOLLOW_13_in_function101); 

            value = Helper.invoke((ID1!=null?ID1.getText():null), arguments);

            }

        }
        catch (LanguageException le) {
            emitErrorMessage(le.getMessage());
            // Wrapping in an unchecked exception means no RecognitionException handler catches it,
            // so it ends the whole parse rather than being recovered.
            throw new java.lang.RuntimeException(le);
        }
        return value;
    }
    // $ANTLR end "function"


    public final Object constant() throws RecognitionException {
        Object value = null;

        Token STRING2=null;
        Token NUMBER3=null;
        List<Object> arguments4 = null;


        try {
            // ( STRING | NUMBER | 'true' | 'false' | 'null' | '[' arguments ']' )
            int alt2=6;
            // A single token fixes which constant form follows; any other token throws
            // NoViableAltException, caught below so the constant is null.
            switch ( input.LA(1) ) {
            case STRING:
                {
                alt2=1;
                }
                break;
            case NUMBER:
                {
                alt2=2;
                }
                break;
            case 14:
                {
                alt2=3;
                }
                break;
            case 15:
                {
                alt2=4;
                }
                break;
            case 16:
                {
                alt2=5;
                }
                break;
            case 17:
                {
                alt2=6;
                }
                break;
            default:
                NoViableAltException nvae =
                    new NoViableAltException("", 2, 0, input);

                throw nvae;
            }

            switch (alt2) {
                case 1 :
                    // STRING
                    {
                    STRING2=(Token)match(input,STRING,FOLLOW_STRING_in_constant127); 

                    // The STRING token text includes its surrounding quote characters; the
                    // substring keeps characters 1 through length-2, so a 5-character token
                    // holding abc in quotes yields abc.
                    value = (STRING2!=null?STRING2.getText():null);
                    // remove the leading and trailing quote
                    value = ((String)value).substring(1, ((String)value).length()-1);

                    }
                    break;
                case 2 :
                    // NUMBER
                    {
                    NUMBER3=(Token)match(input,NUMBER,FOLLOW_NUMBER_in_constant137); 

                    // Every numeric literal becomes a Double, so "42" yields 42.0 and
                    // integer-valued input is never an Integer.
                    value = Double.valueOf((NUMBER3!=null?NUMBER3.getText():null));

                    }
                    break;
                case 3 :
                    // 'true'
                    {
                    match(input,14,FOLLOW_14_in_constant147); 


                    value = Boolean.TRUE;

                    }
                    break;
                case 4 :
                    // 'false'
                    {
                    match(input,15,FOLLOW_15_in_constant157); 


                    value = Boolean.FALSE;

                    }
                    break;
                case 5 :
                    // 'null'
                    {
                    match(input,16,FOLLOW_16_in_constant167); 


                    // A literal null gives the same return value as a failed parse, so callers
                    // cannot tell the two apart by the result.
                    value = null;

                    }
                    break;
                case 6 :
                    // '[' arguments ']'
                    {
                    // List literal: `[1, 'a']` yields a list of 1.0 and a, and `[]` yields an
                    // empty list because arguments accepts zero items.
                    match(input,17,FOLLOW_17_in_constant177); 

                    pushFollow(FOLLOW_arguments_in_constant179);
                    arguments4 = arguments();

                    state._fsp--;


                    match(input,18,FOLLOW_18_in_constant181); 

                    value = arguments4;

                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return value;
    }

    // $ANTLR start "reference"
    // reference returns [Object value] : ID ( '.' ID )* ;
    public final Object reference() throws RecognitionException {
        Object value = null;

        Token first=null;
        Token property=null;

        try {
            // ( ID ( '.' ID )* )
            // ID ( '.' ID )*
            {
            // The first ID is resolved through Helper.find, and each following '.' ID applies
            // Helper.reflect to the running value, so `user.address.city` becomes
            // reflect(reflect(find("user"), "address"), "city").
            first=(Token)match(input,ID,FOLLOW_ID_in_reference203); 

            value = Helper.find((first!=null?first.getText():null));

            // ( '.' ID )*
            loop3:
            do {
                int alt3=2;
                // The loop runs only while the next token is '.' (19); any other token ends the
                // reference without being consumed.
                switch ( input.LA(1) ) {
                case 19:
                    {
                    alt3=1;
                    }
                    break;

                }

                switch (alt3) {
            	case 1 :
            	    // '.' ID
            	    {
            	    match(input,19,FOLLOW_19_in_reference213); 

            	    property=(Token)match(input,ID,FOLLOW_ID_in_reference217); 

            	    value = Helper.reflect(value, (property!=null?property.getText():null));

            	    }
            	    break;

            	default :
            	    break loop3;
                }
            } while (true);


            }

        }
        catch (LanguageException le) {
            // As in function, a LanguageException from the Helper calls is reported and rethrown
            // unchecked, ending the parse.
            emitErrorMessage(le.getMessage());
            throw new java.lang.RuntimeException(le);
        }
        return value;
    }
    // $ANTLR end "reference"


    // $ANTLR start "arguments"
    // arguments returns [List<Object> value] : ( expression ( ',' expression )* )? ;
    public final List<Object> arguments() throws RecognitionException {
        List<Object> value = null;

        Object first = null;

        Object next = null;


         // Created before the try, so even after a recognition error the caller gets a non-null
         // list holding the items parsed so far.
         value = new ArrayList<>(); 
        try {
            // ( ( expression ( ',' expression )* )? )
            // ( expression ( ',' expression )* )?
            {
            int alt5=2;
            // Only tokens that can begin an expression start the list; anything else, such as ')'
            // or ']', leaves the list empty.
            switch ( input.LA(1) ) {
                case STRING:
                case NUMBER:
                case ID:
                case 14:
                case 15:
                case 16:
                case 17:
                    {
                    alt5=1;
                    }
                    break;
            }

            switch (alt5) {
                case 1 :
                    // expression ( ',' expression )*
                    {
                    pushFollow(FOLLOW_expression_in_arguments258);
                    // A failing expression reports and recovers by itself and returns null, so a
                    // bad item adds null here instead of aborting the list.
                    first = expression();

                    state._fsp--;


                    value.add(first);

                    // ( ',' expression )*
                    loop4:
                    do {
                        int alt4=2;
                        // Each ',' (20) adds one more item, so `f(a, b, c)` adds three values in
                        // source order; a missing comma ends the loop.
                        switch ( input.LA(1) ) {
                        case 20:
                            {
                            alt4=1;
                            }
                            break;

                        }

                        switch (alt4) {
                    	case 1 :
                    	    // ',' expression
                    	    {
                    	    match(input,20,FOLLOW_20_in_arguments267); 

                    	    pushFollow(FOLLOW_expression_in_arguments271);
                    	    next = expression();

                    	    state._fsp--;


                    	    value.add(next);

                    	    }
                    	    break;

                    	default :
                    	    break loop4;
                        }
                    } while (true);


                    }
                    break;

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return value;
    }
    // $ANTLR end "arguments"

    public static final BitSet FOLLOW_10_in_embeddedExpression33 = new BitSet(new long[]{0x000000000003C070L});
    /**
     * Each BitSet marks, by token type as bit index, the tokens allowed after the named element in
     * the named rule; match and recover consult it when resynchronizing after an error.
     */
    public static final BitSet FOLLOW_expression_in_embeddedExpression35 = new BitSet(new long[]{0x0000000000000800L});
    public static final BitSet FOLLOW_11_in_embeddedExpression37 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_function_in_expression56 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_constant_in_expression65 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_reference_in_expression74 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_ID_in_function95 = new BitSet(new long[]{0x0000000000001000L});
    public static final BitSet FOLLOW_12_in_function97 = new BitSet(new long[]{0x000000000003E070L});
    public static final BitSet FOLLOW_arguments_in_function99 = new BitSet(new long[]{0x0000000000002000L});
    public static final BitSet FOLLOW_13_in_function101 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_STRING_in_constant127 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_NUMBER_in_constant137 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_14_in_constant147 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_15_in_constant157 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_16_in_constant167 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_17_in_constant177 = new BitSet(new long[]{0x000000000007C070L});
    public static final BitSet FOLLOW_arguments_in_constant179 = new BitSet(new long[]{0x0000000000040000L});
    public static final BitSet FOLLOW_18_in_constant181 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_ID_in_reference203 = new BitSet(new long[]{0x0000000000080002L});
    public static final BitSet FOLLOW_19_in_reference213 = new BitSet(new long[]{0x0000000000000010L});
    public static final BitSet FOLLOW_ID_in_reference217 = new BitSet(new long[]{0x0000000000080002L});
    public static final BitSet FOLLOW_expression_in_arguments258 = new BitSet(new long[]{0x0000000000100002L});
    public static final BitSet FOLLOW_20_in_arguments267 = new BitSet(new long[]{0x000000000003C070L});
    public static final BitSet FOLLOW_expression_in_arguments271 = new BitSet(new long[]{0x0000000000100002L});

}
