/*
 * Turns the field and method records of a class into one readable text line per member, using
 * NetRexx parse templates throughout. getallfields asks the Agent helper for fields, then methods,
 * and passes every record to processfield, which builds a line of name, type, access keywords and
 * argument list. Type text comes from JVM descriptor strings: nrsig splits a run of descriptors
 * into a comma list by calling getsig repeatedly. getsig decodes one leading element and returns
 * it with the unread tail after a blank, recursing for array element types.
 */
package sun.tools.debug;

import java.lang.reflect.Modifier;

import netrexx.lang.Rexx;
import netrexx.lang.RexxParse;

import sun.tools.java.Constants;

/*
 * Public hooks to the Agent class
 */

public class RxPublicAgent implements Constants {
    /**
     * Supplies the Field records; the instance initializer below gives each instance its own
     * Agent.
     */
    protected Agent helper;
    protected Rexx comma = new Rexx(',');
    {
        helper = new Agent();
    }

    // parse templates
    private static final char[] TEMPLATE_1 = "word rest".toCharArray();
    /**
     * When '(' is present, head gets that one character, args the text up to ')' and rettyp the
     * rest; with no '(' all three come back empty.
     */
    private static final char[] TEMPLATE_2 = "'(' +0 head +1 args ')' rettyp".toCharArray();
    private static final char[] TEMPLATE_3 = "first +1 rest".toCharArray();
    private static final char[] TEMPLATE_4 = "onlyobject ';' rest".toCharArray();

    private static final Rexx ZERO = new Rexx('0');
    private static final Rexx ONE = new Rexx('1');
    private static final Rexx EMPTY = new Rexx("");
    private static final Rexx OPEN_PAREN = new Rexx('(');
    private static final Rexx CLOSE_PAREN = new Rexx(')');

    /**
     * get a list of all fields and methods supported by the class
     */
    public String[] getallfields(Class c) {
	Field f[] = helper.getFields(c); 
	Field m[] = helper.getMethods(c); 
	// Fields fill the first f.length slots and methods follow, in the order the helper returned
	// them.
	String result[] = new String[f.length + m.length]; 
	int index = 0;
	int lastField = (f.length)-1;
        for (int i = 0; i<=lastField; ++i)  {
	    result[index++] = processfield(f[i]);
	}
        int lastMethod = (m.length)-1;
        for (int i = 0; i<=lastMethod; ++i)  {
	    result[index++] = processfield(m[i]);
	}
	return result;
    }

    /**
     * e.g. a public static method foo with signature (ILjava/lang/String;)V yields "foo void
     * public static (int,java.lang.String)".
     */
    private String processfield(Field f) {
                
	String name = f.name;
	Rexx signature = new Rexx(f.signature); 
	short access = f.access;
        Rexx _downSig[] = new Rexx[2];
        // Drops the first blank-delimited word of the class's text form; the remainder is shown as
        // a constructor's type.
        RexxParse.parse(new Rexx(f.clazz.toString()), TEMPLATE_1, _downSig);
	Rexx downSig = _downSig[1];
                
	// format the string for readability.  Constructor control flow.
	boolean isConstructor = false; 
	if (new Rexx(name).OpEq(null,new Rexx("<init>"))) {
	    isConstructor = true; 
	    // lastpos is 1-based and gives 0 when there is no dot; for "java.lang.String" it gives 10,
	    // so substr(11) leaves "String".
	    Rexx dotpos = downSig.lastpos(new Rexx('.')); 
	    if (dotpos.OpEq(null,ZERO)) {
		name =  downSig.toString(); 
            } else {
		name =  downSig.substr(dotpos.OpAdd(null,ONE))
		    .toString(); 
            }
        }
	// format the access flags
	String accessstr = "";  
	// Each keyword is added with a leading blank; the surplus blank is removed by space() at the
	// end.
	if ((access & Modifier.PUBLIC) != 0) {
	    accessstr = accessstr + " " + "public"; 
        }
	if ((access & Modifier.PRIVATE) != 0) {
	    accessstr = accessstr + " " + "private"; 
        }
	if ((access & Modifier.PROTECTED) != 0) {
	    accessstr = accessstr + " " + "protected"; 
        }
	if ((access & Modifier.STATIC) != 0) {
	    accessstr = accessstr + " " + "static"; 
        }
	if ((access & Modifier.TRANSIENT) != 0) {
	    accessstr = accessstr + " " + "transient"; 
        }
	if ((access & Modifier.SYNCHRONIZED) != 0) {
	    accessstr = accessstr + " " + "synchronized"; 
        }
	if ((access & Modifier.ABSTRACT) != 0) {
	    accessstr = accessstr + " " + "abstract"; 
        }
	if ((access & Modifier.NATIVE) != 0) {
	    accessstr = accessstr + " " + "native"; 
        }
	if ((access & Modifier.FINAL) != 0) {
	    accessstr = accessstr + " " + "final"; 
        }
	if ((access & Modifier.VOLATILE) != 0) {
	    accessstr = accessstr + " " + "volatile"; 
        }
	
        Rexx _head[] = new Rexx[3];
        RexxParse.parse(signature, TEMPLATE_2, _head);
	Rexx head = _head[0];
	Rexx args = _head[1];
	Rexx rettyp = _head[2];
	// An empty head means the signature had no '(', so it is a field's type alone and args stays
	// empty.
	if (head.OpEq(null,EMPTY)) {
	    rettyp = signature; 
	} else {
	    if (args.OpEq(null,EMPTY)) {
		args = new Rexx("()"); 
	    } else {
		args = OPEN_PAREN.OpCc(null,nrsig(args)).OpCc(null,CLOSE_PAREN); 
            }               
        }   
	Rexx ret;
	if (isConstructor) {
	    ret = downSig; 
	} else {
	    ret = nrsig(rettyp); 
        }
	
	// space() collapses doubled blanks and drops the trailing blank left when a field has no args.
	return new Rexx(name).OpCcblank(null,ret).OpCcblank(null,new Rexx(accessstr)).OpCcblank(null,args).space().toString(); 

    }
      
    /**
     * collate the rest of the field type elements.
     *        Takes a string containing a sequence of jvm signatures 
     *        and returns a netrexx string of the same elements from the
     *        signature.
     */
    private Rexx nrsig(Rexx src) {
	// Each pass takes the first word of getsig's "type remainder" reply and stops once nothing
	// remains; "IZ" gives "int", then "boolean", so "int,boolean".
	String p = ""; 
	while (true) {
            Rexx _this[] = new Rexx[2];
            RexxParse.parse(getsig(src), TEMPLATE_1, _this);
	    Rexx thisarg = _this[0];
	    src = _this[1];
	    p = new Rexx(p).OpCc(null,thisarg).toString(); 
	    if (src.OpEq(null,EMPTY)) {
                return new Rexx(p); 
            }   
	    p =  p + ','; 
        }
        
    }
    
    /**
     * Converts a JVM signature element into a java type phrase.
     * Takes a single signature element and returns a string
     *         representing the java (type) phrase.
     */
    private Rexx getsig(Rexx obj) {
	String result; 
        Rexx _start[] = new Rexx[2];
        RexxParse.parse(obj, TEMPLATE_3, _start);
	Rexx start = _start[0];
	Rexx rest = _start[1];
	if (start.OpEq(null,new Rexx('B'))) {
	    result = "byte"; 
	} else if (start.OpEq(null,new Rexx('C'))) {
	    result = "char"; 
	} else if (start.OpEq(null,new Rexx('D'))) {
	    result = "double"; 
	} else if (start.OpEq(null,new Rexx('F'))) {
	    result = "float"; 
	} else if (start.OpEq(null,new Rexx('I'))) {
	    result = "int"; 
	} else if (start.OpEq(null,new Rexx('J'))) {
	    result = "long"; 
	} else if (start.OpEq(null,new Rexx('S'))) {
	    result = "short"; 
	} else if (start.OpEq(null,new Rexx('V'))) {
	    result = "void"; 
	} else if (start.OpEq(null,new Rexx('Z'))) {
	    result = "boolean"; 
	} else if (start.OpEq(null,new Rexx('L'))) {  
	    // class
	    // Change '/' to '.'
            Rexx _class[] = new Rexx[2];
            // The class name runs up to the ';', which is dropped; whatever follows stays in rest
            // for the caller.
            RexxParse.parse(rest, TEMPLATE_4, _class);
	    Rexx onlyobject = _class[0];
	    rest = _class[1];
	    result = onlyobject.changestr(new Rexx('/'),new Rexx('.')).toString(); 
	} else if (start.OpEq(null,new Rexx('['))) {  
	    // array
	    String kind = "";  
	    // Counts the '[' already consumed by the first parse, plus each further one eaten below.
	    int howmany = 1;  
	    //  eat them all
	    while (rest.left(ONE).OpEq(null,new Rexx('['))) {
                Rexx _one[] = new Rexx[2];
                RexxParse.parse(rest, TEMPLATE_3, _one);
                Rexx onlyone = _one[0];
                rest = _one[1];
		++howmany; 
            }
	    //  Make the rank information
	    while (rest.left(ONE).datatype(new Rexx('w')).toboolean()) {   
		// get the type info					
                Rexx _one[] = new Rexx[2];
                RexxParse.parse(rest, TEMPLATE_3, _one);
                Rexx onlyone = _one[0];
                rest = _one[1];
		kind = new Rexx(kind).OpCc(null,onlyone).toString(); 
            }
	    //  element type
            Rexx _getsig[] = new Rexx[2];
            // Recursion decodes the element type, and its unconsumed tail becomes this call's
            // rest.
            RexxParse.parse(getsig(rest), TEMPLATE_1, _getsig);
	    Rexx p = _getsig[0];
	    rest = _getsig[1];
	    // fmt the string for public release
	    result = p.OpCc(null,new Rexx('[')).OpCc(null,comma.copies(new Rexx(howmany - 1))).OpCc(null,new Rexx(']')).toString(); 
	} else {
	    // Any other leading character, including none at all, shows as "???" and consumes only
	    // that character.
	    result = "???"; 
        }                              
	
	// The reply is the decoded type, a blank, then the unread signature text, which is why callers
	// split it with TEMPLATE_1.
	return new Rexx(result).OpCcblank(null,rest);
    }

};
