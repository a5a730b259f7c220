{"views": [
  {"name": "clv1", "type": "b4a.example3.customlistview", "parent": "", "left": 0, "top": 0, "width": "100%", "height": "100%", "event": "clv1"}
]}
